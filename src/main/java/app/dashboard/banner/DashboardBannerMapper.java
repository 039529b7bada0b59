/*
 * Picks the single banner shown on the dashboard from the loaded dashboard model, and builds each
 * banner kind from localized text, an icon and a banner type. buildBanner is the entry point: it
 * derives two shared flags, whether offers or news are available and whether a PTP postponement
 * applies, and passes them with login, outage and unlimited-data state to one of two resolvers
 * chosen by the postpaid flag. Each resolver walks an ordered chain of checks and returns the
 * first banner that fits. The small ...Or... helpers turn the two flags into a final choice. Every
 * factory call builds a new BannerItem, so nothing is shared between calls.
 */
package app.dashboard.banner;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.common.utils.Formatter;
import com.evnorix.vodafone.data.remote.model.DashboardBillingJson;
import com.evnorix.vodafone.data.remote.model.DashboardDataJson;
import com.evnorix.vodafone.data.remote.model.DashboardInfoJson;
import com.evnorix.vodafone.data.remote.model.DashboardPayGoJson;
import com.evnorix.vodafone.data.remote.model.DashboardPrepaidJson;
import com.evnorix.vodafone.data.remote.model.DataOfferJson;
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson;
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson;
import com.evnorix.vodafone.data.remote.model.GetOffersResponseJson;
import com.evnorix.vodafone.data.remote.model.NewsListMessageJson;
import com.evnorix.vodafone.data.remote.model.NewsListResponseJson;
import com.evnorix.vodafone.data.remote.model.PayGoTresholdJson;
import com.evnorix.vodafone.data.remote.model.PrivTypeJson;
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson;
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson;
import com.evnorix.vodafone.data.remote.model.extensions.GetOffersResponseJsonKt;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.binding.model.BillingDetails;
import app.binding.domain.session.PrivilegeInfo;
import app.binding.model.ServiceItem;
import app.binding.domain.session.UserModelProvider;
import app.binding.domain.session.OutageType;
import app.binding.model.Account;
import app.binding.model.paygo.PayGoChecker;
import app.dashboard.DashboardModel;
import app.mobile.core.common.localization.Localization;
import mobile.core.app.common.phone.ServiceNumberParser;
import app.dashboard.banner.DashboardBanner.BannerType;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields besides INSTANCE, so each method depends only on its arguments and on what the
 * dashboard model returns at the moment of the call.
 */
public final class DashboardBannerMapper {

    /**
     * Shared instance; because the class keeps no state, callers need no setup before using it.
     */
    public static final DashboardBannerMapper INSTANCE = new DashboardBannerMapper();

    /**
     * True selects the offers banner and false the internet banner; the flag is the one computed
     * in buildBanner.
     */
    public final BannerItem internetOrOffersBanner(boolean hasOffersOrNews) {
        return hasOffersOrNews ? offersBanner() : internetBanner();
    }

    /**
     * Offers win only when both flags are true; for example (true, false) and (false, true) both
     * give the recharge banner.
     */
    public final BannerItem rechargeOrOffersBanner(boolean isPtpPostponed, boolean hasOffersOrNews) {
        return (isPtpPostponed && hasOffersOrNews) ? offersBanner() : rechargeBanner();
    }

    /**
     * A postponed PTP gives the PTP banner and anything else gives offers, without looking at
     * offers or news at all.
     */
    public final BannerItem ptpOrOffersBanner(boolean isPtpPostponed) {
        return isPtpPostponed ? ptpBanner() : offersBanner();
    }

    /**
     * Checks PTP postponement first, then offers or news, with internet as the last resort; e.g.
     * (false, false) gives the internet banner and (true, false) the PTP banner.
     */
    public final BannerItem ptpOrInternetBanner(boolean isPtpPostponed, boolean hasOffersOrNews) {
        return isPtpPostponed ? ptpBanner() : hasOffersOrNews ? offersBanner() : internetBanner();
    }

    /**
     * Used as the last step by both resolvers; a postponed PTP is checked before offers or news,
     * so it takes priority over them here.
     */
    public final BannerItem fallbackBanner(boolean isPtpPostponed, boolean hasOffersOrNews) {
        return isPtpPostponed ? ptpBanner() : hasOffersOrNews ? offersBanner()
                : internetBanner();
    }

    /**
     * Builds a new offers banner on each call; title and body come from Localization at call time,
     * with the bonus icon, a null fourth argument and the OFFERS type.
     */
    public final BannerItem offersBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.offers_title"),
                Localization.getText("dashboard.hp03.offers_body"),
                R.drawable.ic_bonus,
                null,
                BannerType.OFFERS,
                8,
                null
        );
    }

    /**
     * Default for postpaid FIX subscriptions once the PTP and CI checks in resolvePostpaidBanner
     * have not matched.
     */
    public final BannerItem fixServicesBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.other.services.fix"),
                Localization.getText("dashboard.hp03.other.services.fix.info"),
                R.drawable.ic_fixvoice,
                null,
                BannerType.FIX_SERVICES,
                8,
                null
        );
    }

    /**
     * Last step of the internet helpers, and the FMS choice in resolvePostpaidBanner when offers
     * or news exist.
     */
    public final BannerItem internetBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.internet.data"),
                Localization.getText("dashboard.hp03.internet.data.info"),
                R.drawable.ic_wireless,
                null,
                BannerType.INTERNET,
                8,
                null
        );
    }

    /**
     * Reached only from resolvePostpaidBanner, for prepaid accounts whose credit is not low and
     * whose service is not PayGo.
     */
    public final BannerItem pvbBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.pvb"),
                Localization.getText("dashboard.hp03.pvb.info"),
                R.drawable.ic_bonus,
                null,
                BannerType.PVB,
                8,
                null
        );
    }

    /**
     * Returned by the helpers whenever the PTP postponement flag is set.
     */
    public final BannerItem ptpBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.ptp"),
                Localization.getText("dashboard.hp03.ptp.info"),
                R.drawable.ic_magic_black,
                null,
                BannerType.PTP,
                8,
                null
        );
    }

    /**
     * Default for postpaid VTV subscriptions after the student, PTP and CI checks.
     */
    public final BannerItem vtvBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.vtv"),
                Localization.getText("dashboard.hp03.vtv.download.info"),
                R.drawable.ic_tv,
                null,
                BannerType.VTVAPP,
                8,
                null
        );
    }

    /**
     * Used for low prepaid credit in resolveBanner and as the default of several postpaid
     * branches, including outages.
     */
    public final BannerItem rechargeBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.recharge"),
                Localization.getText("dashboard.hp03.recharge.credit"),
                R.drawable.ic_top_up,
                null,
                BannerType.RECHARGE,
                8,
                null
        );
    }

    /**
     * Default for postpaid FBB subscriptions after the student, PTP and CI checks.
     */
    public final BannerItem speedTestBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.speedtest"),
                Localization.getText("dashboard.hp03.speedtest.info"),
                R.drawable.ic_nav_speedmeter,
                null,
                BannerType.SPEEDTEST,
                8,
                null
        );
    }

    /**
     * Shown by resolvePostpaidBanner to users who are not logged in or are in an outage login.
     */
    public final BannerItem storesBanner() {
        return new BannerItem(
                Localization.getText("dashboard.hp03.stores.map"),
                Localization.getText("dashboard.hp03.stores.map.info"),
                R.drawable.ic_nav_stores,
                null,
                BannerType.STORES,
                8,
                null
        );
    }

    /**
     * Returned in resolveBanner's logged-in path when the account status, upper-cased first,
     * equals INACTIVE.
     */
    public final BannerItem inactiveBanner() {
        String title = Localization.getText("dashboard.hp03.inactive_title");
        String info = Localization.getText("dashboard.hp03.inactive_info");
        Integer icon = R.drawable.ic_arrow_to_circle;
        BannerType type = BannerType.CUSTOMER_INACTIVE;
        return new BannerItem(title, info, icon, null, type, 8, null);
    }

    /**
     * Chosen only after shouldShowCiBanner returned true; callers check that first.
     */
    public final BannerItem ciActivationBanner() {
        String title = Localization.getText("dashboard.hp03.activate.ci_title");
        String info = Localization.getText("dashboard.hp03.activate.ci_info");
        Integer icon = R.drawable.ic_shield;
        BannerType type = BannerType.CL_ACTIVATION_BANNER;
        return new BannerItem(title, info, icon, null, type, 8, null);
    }

    /**
     * The visibility flag must be exactly true, so a missing billing record, display settings or
     * flag all give false before the profile is read.
     */
    public final boolean shouldShowCiBanner(DashboardModel dashboardModel) {
        BillingDetails billingDetails = dashboardModel.getUserModel().getBillingDetails();
        DisplaySettingsJson displaySettings = billingDetails != null ? billingDetails.getDisplaySettings() : null;
        Boolean ciBannerVisibility = displaySettings != null ? displaySettings.getCIBannerVisibility() : null;
        if (!Intrinsics.areEqual(ciBannerVisibility, true)) {
            return false;
        }
        // Shown only while the user has no CI account yet.
        CharSequence ciAccount = dashboardModel.getUserModel().getProfile().getCiAccount();
        // Null and empty both count as no account; any non-empty value, even a single space, hides
        // the banner.
        return ciAccount == null || ciAccount.length() == 0;
    }

    /**
     * Computes the two derived flags once so whichever resolver runs sees the same values.
     */
    public final BannerItem buildBanner(DashboardModel dashboardModel, boolean isPostpaid, boolean isLoggedIn) {
        int offerCount;
        int newsCount;
        int additionalNewsCount;
        // Starts true, so with the offers feature enabled the flag stays true however many offers
        // or news exist.
        boolean hasOffersOrNews = true;
        // Without the feature flag, offers count only when there are data offers or news.
        if (!dashboardModel.getFeatures().isOffersEnabled()) {
            // Each source is read only when the previous one is empty: e.g. 0 data offers, null
            // news and 2 additional messages give true, while all three empty or null give false.
            // A missing response counts as zero.
            GetOffersResponseJson offers = dashboardModel.getOffers();
            List<DataOfferJson> dataOffers = offers != null ? GetOffersResponseJsonKt.getDataOffers(offers) : null;
            if (dataOffers == null) {
                offerCount = 0;
            } else {
                offerCount = dataOffers.size();
            }
            if (offerCount <= 0) {
                NewsListResponseJson news = dashboardModel.getNews();
                List<NewsListMessageJson> newsMessages = news != null ? news.getNewsMessages() : null;
                if (newsMessages == null) {
                    newsCount = 0;
                } else {
                    newsCount = newsMessages.size();
                }
                if (newsCount <= 0) {
                    NewsListResponseJson additionalNews = dashboardModel.getAdditionalNews();
                    List<NewsListMessageJson> additionalMessages = additionalNews != null ? additionalNews.getNewsMessages() : null;
                    if (additionalMessages == null) {
                        additionalNewsCount = 0;
                    } else {
                        additionalNewsCount = additionalMessages.size();
                    }
                    hasOffersOrNews = additionalNewsCount > 0;
                }
            }
        }
        boolean isPtpPostponed = false;
        // The PTP flag's current value must be exactly true; null counts as off, and
        // isPtpPostponed then stays false.
        if (Intrinsics.areEqual(dashboardModel.getPtpEnabled().getValue(), true)) {
            BillingDetails billingDetails = dashboardModel.getUserModel().getBillingDetails();
            DisplaySettingsJson displaySettings = billingDetails != null ? billingDetails.getDisplaySettings() : null;
            Integer ptpPostponeDays = displaySettings != null ? displaySettings.getPtpPostponeDays() : null;
            // Missing settings or postpone days count as 0: null days gives false, 3 days gives
            // true, and zero or negative values give false.
            isPtpPostponed = (ptpPostponeDays != null ? ptpPostponeDays.intValue() : 0) > 0;
        }
        // The postpaid flag selects the resolver; the other path also passes the user model,
        // through which resolveBanner reads billing and privilege data.
        if (isPostpaid) {
            GetDashboardResponseJson dashboard = dashboardModel.getDashboard();
            boolean isOutageLogin = OutageType.OUTAGE_LOGIN == dashboardModel.getOutageType();
            boolean isOutage = dashboardModel.getOutageType().isOutage();
            GetDashboardResponseJson dataDashboard = dashboardModel.getDashboard();
            DashboardDataJson data = dataDashboard != null ? dataDashboard.getData() : null;
            // Unlimited needs the data flag to be exactly true; a missing dashboard, missing data
            // or null flag all count as not unlimited.
            boolean isUnlimited = data != null && Intrinsics.areEqual(data.getUnlimited(), true);
            return resolvePostpaidBanner(dashboardModel, dashboard, isLoggedIn, isOutageLogin, isOutage, isPtpPostponed, hasOffersOrNews, isUnlimited);
        } else {
            UserModelProvider userModel = dashboardModel.getUserModel();
            GetDashboardResponseJson dashboard = dashboardModel.getDashboard();
            boolean isOutageLogin = OutageType.OUTAGE_LOGIN == dashboardModel.getOutageType();
            boolean isOutage = dashboardModel.getOutageType().isOutage();
            GetDashboardResponseJson dataDashboard = dashboardModel.getDashboard();
            DashboardDataJson data = dataDashboard != null ? dataDashboard.getData() : null;
            boolean isUnlimited = data != null && Intrinsics.areEqual(data.getUnlimited(), true);
            return resolveBanner(dashboardModel, userModel, dashboard, isLoggedIn, isOutageLogin, isOutage, isPtpPostponed, hasOffersOrNews, isUnlimited);
        }
    }

    /**
     * Returns at the first match in this order: not logged in, outage login, inactive account,
     * eSIM ready, booster off, student, then prepaid, outage, unlimited, subscription type and
     * billing cycle. Earlier checks hide later ones, so reordering changes which banner a user
     * sees.
     */
    public final BannerItem resolveBanner(DashboardModel dashboardModel, UserModelProvider userModelProvider, GetDashboardResponseJson getDashboardResponseJson, boolean isLoggedIn, boolean isOutageLogin, boolean isOutage, boolean isPtpPostponed, boolean hasOffersOrNews, boolean isUnlimited) {
        // Logged-out users get the join-us banner before anything about the account is read.
        if (!isLoggedIn) {
            String title = Localization.getText("dashboard.hp03.join.us");
            String info = Localization.getText("dashboard.hp03.join.us_info");
            Integer icon = Integer.valueOf(R.drawable.ic_join_us);
            BannerType bannerType = BannerType.JOIN_US;
            return new BannerItem(title, info, icon, null, bannerType, 8, null);
        } else if (isOutageLogin) {
            String title = Localization.getText("dashboard.hp03.customer.portal");
            String info = Localization.getText("dashboard.hp03.customer.portal.info");
            Integer icon = Integer.valueOf(R.drawable.ic_lock);
            BannerType bannerType = BannerType.CP;
            return new BannerItem(title, info, icon, null, bannerType, 8, null);
        } else {
            BillingDetails statusDetails;
            Account account;
            String status;
            // Any null link in provider, billing details, account or status leaves upperCase null,
            // which never equals INACTIVE; upper-casing lets e.g. "inactive" match too.
            String upperCase = (userModelProvider == null || (statusDetails = userModelProvider.getBillingDetails()) == null || (account = statusDetails.getAccount()) == null || (status = account.getStatus()) == null) ? null : status.toUpperCase();
            if (Intrinsics.areEqual(upperCase, "INACTIVE")) {
                return inactiveBanner();
            }
            // The eSIM banner needs the eSIM flag exactly true, a ready-for-download entry for the
            // current number and a GSM service.
            if (Intrinsics.areEqual(dashboardModel.getESimEnabled().getValue(), true)) {
                GetDashboardResponseJson esimDashboard = dashboardModel.getDashboard();
                GetDashboardResponseJson.DashboardESimJson esim = esimDashboard != null ? esimDashboard.getEsim() : null;
                Iterable<GetDashboardResponseJson.DashboardESimJson.ReadyForDownloadJson> readyForDownload = esim != null ? esim.getReadyForDownload() : null;
                GetDashboardResponseJson.DashboardESimJson.ReadyForDownloadJson readyForDownloadJson = null;
                if (readyForDownload != null) {
                    // Looks for an eSIM ready for download for the current service number.
                    Iterator<GetDashboardResponseJson.DashboardESimJson.ReadyForDownloadJson> it = readyForDownload.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        GetDashboardResponseJson.DashboardESimJson.ReadyForDownloadJson next = it.next();
                        // Both numbers are compared in the parser's string form rather than as the
                        // raw field values; the first matching entry ends the loop.
                        ServiceNumber parsedNumber = ServiceNumberParser.parse(next.getServiceNumber());
                        String parsedValue = parsedNumber != null ? ServiceNumberParser.asString(parsedNumber) : null;
                        ServiceNumber currentNumber = dashboardModel.getSession().getCurrentMsisdn();
                        if (Intrinsics.areEqual(parsedValue, currentNumber != null ? ServiceNumberParser.asString(currentNumber) : null)) {
                            readyForDownloadJson = next;
                            break;
                        }
                    }
                }
                if (readyForDownloadJson != null) {
                    BillingDetails serviceDetails = userModelProvider != null ? userModelProvider.getBillingDetails() : null;
                    ServiceItem service = serviceDetails != null ? serviceDetails.getServiceItem() : null;
                    SubscriptionTypeJson subscriptionType = service != null ? service.getSubscriptionType() : null;
                    // A matching entry on a non-GSM service, or with no service data, falls
                    // through to the booster check.
                    if (subscriptionType == SubscriptionTypeJson.GSM) {
                        String title = Localization.getText("dashboard.hp03.esim.ready_title");
                        String info = Localization.getText("dashboard.hp03.esim.ready_info");
                        Integer icon = Integer.valueOf(R.drawable.ic_e_sim_stroke_white);
                        BannerType bannerType = BannerType.E_SIM;
                        return new BannerItem(title, info, icon, null, bannerType, 8, null);
                    }
                }
            }
            GetDashboardResponseJson dashboard = dashboardModel.getDashboard();
            DashboardDataJson data = dashboard != null ? dashboard.getData() : null;
            GetDashboardResponseJson.DashboardBoosterJson booster = data != null ? data.getBooster() : null;
            // Only a booster whose active flag is exactly false triggers the banner; a null active
            // value does not.
            if (booster != null) {
                GetDashboardResponseJson boosterDashboard = dashboardModel.getDashboard();
                DashboardDataJson boosterData = boosterDashboard != null ? boosterDashboard.getData() : null;
                GetDashboardResponseJson.DashboardBoosterJson currentBooster = boosterData != null ? boosterData.getBooster() : null;
                if (currentBooster != null && Intrinsics.areEqual(currentBooster.getActive(), false)) {
                    String title = Localization.getText("dashboard.hp03.speed.up.data_title");
                    String info = Localization.getText("dashboard.hp03.speed.up.data_info");
                    Integer icon = Integer.valueOf(R.drawable.ic_booster);
                    BannerType bannerType = BannerType.SPEED_BOOSTER;
                    return new BannerItem(title, info, icon, null, bannerType, 8, null);
                }
            }
            // Students and customers with a student tariff skip every remaining check and get the
            // student banner in the final else.
            if (!dashboardModel.isStudent() && !dashboardModel.getCustomer().hasStudentTariff()) {
                BillingDetails paymentDetails = userModelProvider != null ? userModelProvider.getBillingDetails() : null;
                Account billingAccount = paymentDetails != null ? paymentDetails.getAccount() : null;
                // Prepaid accounts always return inside this block, with recharge, PayGo or
                // offers, and never reach the subscription-type checks below.
                if (billingAccount != null && billingAccount.isPrepaid()) {
                    String paymentStatus = StatusOfPaymentJson.PREPAID.name();
                    GetDashboardResponseJson prepaidDashboard = dashboardModel.getDashboard();
                    // A missing dashboard, prepaid section or credit amount counts as 0.0 credit
                    // before the low-credit check.
                    double creditAmount = 0.0;
                    if (prepaidDashboard != null) {
                        DashboardPrepaidJson prepaid = prepaidDashboard.getPrepaid();
                        if (prepaid != null) {
                            Double credit = prepaid.getCreditAmount();
                            if (credit != null) {
                                creditAmount = credit;
                            }
                        }
                    }
                    // Low credit is checked before PayGo, so a low-credit PayGo user sees the
                    // recharge banner.
                    if (CreditChecker.isLowCredit(paymentStatus, creditAmount)) {
                        return rechargeBanner();
                    }
                    BillingDetails activeDetails = userModelProvider.getBillingDetails();
                    ServiceItem activeService = activeDetails != null ? activeDetails.getServiceItem() : null;
                    // PayGo with an exceeded threshold gets the withdraw icon and a null banner
                    // type.
                    if (activeService != null && PayGoChecker.isPayGo(activeService)) {
                        DashboardPayGoJson paygo = getDashboardResponseJson != null ? getDashboardResponseJson.getPaygo() : null;
                        PayGoTresholdJson threshold = paygo != null ? paygo.getThreshold() : null;
                        if (threshold != null && threshold.isExceeded()) {
                            String title = Localization.getText("dashboard.hp03.paygo.active");
                            String info = Localization.getText("dashboard.hp03.paygo.active.info");
                            return new BannerItem(title, info, Integer.valueOf(R.drawable.ic_withdraw), null, null, 24, null);
                        }
                    }
                    BillingDetails leftoverDetails = userModelProvider.getBillingDetails();
                    ServiceItem leftoverService = leftoverDetails != null ? leftoverDetails.getServiceItem() : null;
                    // This second PayGo check covers a threshold that is not exceeded; a PayGo
                    // service with no threshold data falls through to offers.
                    if (leftoverService != null && PayGoChecker.isPayGo(leftoverService)) {
                        DashboardPayGoJson paygo = getDashboardResponseJson != null ? getDashboardResponseJson.getPaygo() : null;
                        PayGoTresholdJson threshold = paygo != null ? paygo.getThreshold() : null;
                        if (threshold != null && !threshold.isExceeded()) {
                            Object[] args = new Object[1];
                            Formatter formatter = Formatter.INSTANCE;
                            // The chain repeats the path that produced the non-null threshold
                            // above; a null leftover stays null, and e.g. a leftover of 150
                            // becomes 150.0 before formatAmount.
                            Integer leftoverAmount = getDashboardResponseJson.getPaygo().getThreshold().getLeftoverAmount();
                            Double leftover = leftoverAmount != null ? Double.valueOf(leftoverAmount.intValue()) : null;
                            args[0] = formatter.formatAmount(leftover);
                            String title = Localization.getFormattedText("dashboard.hp03.paygo", args);
                            String info = Localization.getText("dashboard.hp03.paygo.info");
                            return new BannerItem(title, info, Integer.valueOf(R.drawable.ic_top_up), null, null, 24, null);
                        }
                    }
                    return offersBanner();
                } else if (isOutage) {
                    return offersBanner();
                } else if (isUnlimited) {
                    return ptpOrOffersBanner(isPtpPostponed);
                } else {
                    DashboardInfoJson info = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                    // VTV, FBB, FIX and SEC all resolve to PTP-or-offers; a missing dashboard or
                    // info gives a null type that matches none of them.
                    if ((info != null ? info.getSubscriptionType() : null) == SubscriptionTypeJson.VTV) {
                        return ptpOrOffersBanner(isPtpPostponed);
                    }
                    SubscriptionTypeJson[] subscriptionTypeJsonArr = {SubscriptionTypeJson.FBB, SubscriptionTypeJson.FIX, SubscriptionTypeJson.SEC};
                    DashboardInfoJson info2 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                    SubscriptionTypeJson subscriptionType2 = info2 != null ? info2.getSubscriptionType() : null;
                    if (ArraysKt.contains(subscriptionTypeJsonArr, subscriptionType2)) {
                        return ptpOrOffersBanner(isPtpPostponed);
                    }
                    DashboardInfoJson info3 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                    SubscriptionTypeJson subscriptionType3 = info3 != null ? info3.getSubscriptionType() : null;
                    // FMS can end on the internet banner, which the types above never reach.
                    if (subscriptionType3 == SubscriptionTypeJson.FMS) {
                        return ptpOrInternetBanner(isPtpPostponed, hasOffersOrNews);
                    }
                    // The cycle counts as running only when an end date exists and lies after the
                    // current time; a missing or past date leaves it false.
                    boolean isBillingCycleRunning = false;
                    if (getDashboardResponseJson != null) {
                        DashboardBillingJson billing = getDashboardResponseJson.getBilling();
                        if (billing != null) {
                            Date currentBillingCycleEndDate = billing.getCurrentBillingCycleEndDate();
                            if (currentBillingCycleEndDate != null) {
                                long currentTimeMillis = System.currentTimeMillis();
                                isBillingCycleRunning = currentBillingCycleEndDate.after(new Date(currentTimeMillis));
                            }
                        }
                    }
                    if (!isBillingCycleRunning) {
                        PrivilegeInfo privilegeInfo = userModelProvider != null ? userModelProvider.getPrivilegeInfo() : null;
                        PrivTypeJson privType = privilegeInfo != null ? privilegeInfo.getPrivType() : null;
                        // Both comparisons must differ, so null privilege info or a null type also
                        // takes this branch; e.g. a past cycle with no privilege info returns
                        // internetOrOffersBanner.
                        if (privType != PrivTypeJson.BA_ADMIN) {
                            PrivilegeInfo currentPrivilegeInfo = userModelProvider != null ? userModelProvider.getPrivilegeInfo() : null;
                            PrivTypeJson currentPrivType = currentPrivilegeInfo != null ? currentPrivilegeInfo.getPrivType() : null;
                            if (currentPrivType != PrivTypeJson.END_USER) {
                                return internetOrOffersBanner(hasOffersOrNews);
                            }
                        }
                    }
                    // Reached when the cycle is running or the user is BA_ADMIN or END_USER.
                    return fallbackBanner(isPtpPostponed, hasOffersOrNews);
                }
            } else {
                // The student banner has only a body text; its title is null.
                return new BannerItem(null, Localization.getText("dashboard.hp03.student_info"), Integer.valueOf(R.drawable.ic_student), null, BannerType.STUDENT_BANNER, 9, null);
            }
        }
    }

    /**
     * Resolver for the postpaid path; it reads billing and privilege data from the dashboard
     * model's user model and mostly assigns banner, returning it once at the end. Logged-out and
     * outage-login users get stores; prepaid accounts, outages and then subscription type decide
     * the rest.
     */
    public final BannerItem resolvePostpaidBanner(DashboardModel dashboardModel, GetDashboardResponseJson getDashboardResponseJson, boolean isLoggedIn, boolean isOutageLogin, boolean isOutage, boolean isPtpPostponed, boolean hasOffersOrNews, boolean isUnlimited) {
        BannerItem banner;
        boolean isBillingCycleRunning = false;
        SubscriptionTypeJson subscriptionType;
        DashboardBillingJson billing;
        Date currentBillingCycleEndDate;
        SubscriptionTypeJson subscriptionType2;
        // Computed up front because most subscription branches test it first; the SEC and FIX
        // branches ignore it.
        boolean hasStudentBenefit = dashboardModel.isStudent() || dashboardModel.getCustomer().hasStudentTariff();
        if (!isLoggedIn || isOutageLogin) {
            banner = storesBanner();
        } else {
            BillingDetails paymentDetails = dashboardModel.getUserModel().getBillingDetails();
            Account billingAccount = paymentDetails != null ? paymentDetails.getAccount() : null;
            // A missing account counts as not prepaid.
            if (billingAccount != null ? billingAccount.isPrepaid() : false) {
                String paymentStatus = StatusOfPaymentJson.PREPAID.name();
                GetDashboardResponseJson prepaidDashboard = dashboardModel.getDashboard();
                double creditAmount = 0.0;
                if (prepaidDashboard != null) {
                    DashboardPrepaidJson prepaid = prepaidDashboard.getPrepaid();
                    if (prepaid != null) {
                        Double credit = prepaid.getCreditAmount();
                        if (credit != null) {
                            creditAmount = credit;
                        }
                    }
                }
                // Here both low credit and PayGo give offers; only other prepaid accounts get the
                // PVB banner.
                if (CreditChecker.isLowCredit(paymentStatus, creditAmount)) {
                    banner = offersBanner();
                } else {
                    BillingDetails serviceDetails = dashboardModel.getUserModel().getBillingDetails();
                    ServiceItem service = serviceDetails != null ? serviceDetails.getServiceItem() : null;
                    if (service != null && PayGoChecker.isPayGo(service)) {
                        banner = offersBanner();
                    } else {
                        banner = pvbBanner();
                    }
                }
            } else if (isOutage) {
                // An outage gives recharge here, while resolveBanner gives offers for the same
                // case.
                banner = rechargeBanner();
            } else {
                DashboardInfoJson info2 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                SubscriptionTypeJson subscriptionType3 = info2 != null ? info2.getSubscriptionType() : null;
                // Within each subscription type the order is student, then PTP postponed with
                // offers or news, then the CI banner, then the type's own default; only the first
                // match counts.
                if (subscriptionType3 == SubscriptionTypeJson.VTV) {
                    if (hasStudentBenefit) {
                        banner = ptpOrOffersBanner(isPtpPostponed);
                    } else if (isPtpPostponed && hasOffersOrNews) {
                        banner = offersBanner();
                    } else if (shouldShowCiBanner(dashboardModel)) {
                        banner = ciActivationBanner();
                    } else {
                        banner = vtvBanner();
                    }
                } else {
                    DashboardInfoJson info3 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                    SubscriptionTypeJson subscriptionType4 = info3 != null ? info3.getSubscriptionType() : null;
                    if (subscriptionType4 == SubscriptionTypeJson.FBB) {
                        if (hasStudentBenefit) {
                            banner = ptpOrOffersBanner(isPtpPostponed);
                        } else if (isPtpPostponed && hasOffersOrNews) {
                            banner = offersBanner();
                        } else if (shouldShowCiBanner(dashboardModel)) {
                            banner = ciActivationBanner();
                        } else {
                            banner = speedTestBanner();
                        }
                    } else {
                        DashboardInfoJson info4 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                        if (info4 != null) {
                            subscriptionType2 = info4.getSubscriptionType();
                        } else {
                            subscriptionType2 = null;
                        }
                        // SEC and FIX have no student branch, so students with these types go
                        // straight to the PTP and CI checks.
                        if (subscriptionType2 == SubscriptionTypeJson.SEC) {
                            if (isPtpPostponed && hasOffersOrNews) {
                                banner = offersBanner();
                            } else if (shouldShowCiBanner(dashboardModel)) {
                                banner = ciActivationBanner();
                            } else {
                                banner = rechargeBanner();
                            }
                        } else {
                            DashboardInfoJson info5 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                            if (info5 != null) {
                                subscriptionType = info5.getSubscriptionType();
                            } else {
                                subscriptionType = null;
                            }
                            if (subscriptionType == SubscriptionTypeJson.FIX) {
                                if (isPtpPostponed && hasOffersOrNews) {
                                    banner = offersBanner();
                                } else if (shouldShowCiBanner(dashboardModel)) {
                                    banner = ciActivationBanner();
                                } else {
                                    banner = fixServicesBanner();
                                }
                            } else {
                                DashboardInfoJson info6 = getDashboardResponseJson != null ? getDashboardResponseJson.getInfo() : null;
                                SubscriptionTypeJson subscriptionType5 = info6 != null ? info6.getSubscriptionType() : null;
                                // FMS adds one step: with no CI banner, offers or news available
                                // pick internet, otherwise recharge.
                                if (subscriptionType5 == SubscriptionTypeJson.FMS) {
                                    if (hasStudentBenefit) {
                                        banner = ptpOrInternetBanner(isPtpPostponed, hasOffersOrNews);
                                    } else if (isPtpPostponed && hasOffersOrNews) {
                                        banner = offersBanner();
                                    } else if (shouldShowCiBanner(dashboardModel)) {
                                        banner = ciActivationBanner();
                                    } else if (hasOffersOrNews) {
                                        banner = internetBanner();
                                    } else {
                                        banner = rechargeBanner();
                                    }
                                } else {
                                    // Any missing link leaves isBillingCycleRunning at false,
                                    // which sends the user into the privilege check below.
                                    if (getDashboardResponseJson != null && (billing = getDashboardResponseJson.getBilling()) != null && (currentBillingCycleEndDate = billing.getCurrentBillingCycleEndDate()) != null) {
                                        isBillingCycleRunning = currentBillingCycleEndDate.after(new Date(System.currentTimeMillis()));
                                    }
                                    // Outside a running billing cycle, users other than admins and end users get a shorter choice.
                                    if (!isBillingCycleRunning) {
                                        PrivilegeInfo privilegeInfo = dashboardModel.getUserModel().getPrivilegeInfo();
                                        if ((privilegeInfo == null ? null : privilegeInfo.getPrivType()) != PrivTypeJson.BA_ADMIN) {
                                            PrivilegeInfo currentPrivilegeInfo = dashboardModel.getUserModel().getPrivilegeInfo();
                                            if ((currentPrivilegeInfo != null ? currentPrivilegeInfo.getPrivType() : null) != PrivTypeJson.END_USER) {
                                                // These returns bypass the final assignment;
                                                // students pick internet or offers, others CI
                                                // activation or recharge.
                                                if (hasStudentBenefit) {
                                                    return internetOrOffersBanner(hasOffersOrNews);
                                                }
                                                return shouldShowCiBanner(dashboardModel) ? ciActivationBanner() : rechargeBanner();
                                            }
                                        }
                                    }
                                    // With a running cycle or a BA_ADMIN or END_USER privilege,
                                    // students take the fallback chain and others are checked for
                                    // CI, unlimited data and PTP postponement in that order.
                                    if (hasStudentBenefit) {
                                        banner = fallbackBanner(isPtpPostponed, hasOffersOrNews);
                                    } else if (shouldShowCiBanner(dashboardModel)) {
                                        banner = ciActivationBanner();
                                    } else if (isUnlimited) {
                                        // Unlimited users see offers only when PTP is postponed
                                        // and offers or news exist, otherwise recharge.
                                        banner = rechargeOrOffersBanner(isPtpPostponed, hasOffersOrNews);
                                    } else if (isPtpPostponed && hasOffersOrNews) {
                                        banner = offersBanner();
                                    } else if (shouldShowCiBanner(dashboardModel)) {
                                        banner = ciActivationBanner();
                                    } else {
                                        banner = rechargeBanner();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return banner;
    }
}
