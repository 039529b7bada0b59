package app.dashboard.banner;

/**
 * The banner slot of the dashboard. BannerType names what a banner offers, so a tap can lead
 * to it.
 */
public final class DashboardBanner {

    private DashboardBanner() {
    }

    public enum BannerType {
        JOIN_US,
        CP,
        CUSTOMER_INACTIVE,
        E_SIM,
        SPEED_BOOSTER,
        STUDENT_BANNER,
        OFFERS,
        FIX_SERVICES,
        INTERNET,
        PVB,
        PTP,
        VTVAPP,
        RECHARGE,
        SPEEDTEST,
        STORES,
        CL_ACTIVATION_BANNER
    }
}
