package app.mobile.client.ui.main;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Where a tap on the dashboard leads. The screen that shows the dashboard observes these events
 * and opens the matching screen.
 */
public abstract class NavigationEvent {

    private NavigationEvent() {
    }

    /** A web page with its title; openExternally leaves the app for the browser. */
    public static final class WebPage extends NavigationEvent {
        public final String url;
        public final String title;
        public final boolean openExternally;

        public WebPage(String url, String title, boolean openExternally) {
            this.url = url;
            this.title = title;
            this.openExternally = openExternally;
        }

        // Default-arguments constructor: bit 4 leaves openExternally at false.
        public WebPage(String url, String title, boolean openExternally, int defaultsMask,
                DefaultConstructorMarker marker) {
            this(url, title, (defaultsMask & 4) != 0 ? false : openExternally);
        }
    }

    /** The sign-in screen, with the login to fill in (null for none). */
    public static final class Login extends NavigationEvent {
        public final String login;

        public Login(String login) {
            this.login = login;
        }

        // Default-arguments constructor: bit 1 leaves login at null.
        public Login(String login, int defaultsMask, DefaultConstructorMarker marker) {
            this((defaultsMask & 1) != 0 ? null : login);
        }
    }

    /** The data booster (CytaRio) offer. */
    public static final class CytaRio extends NavigationEvent {
        public static final CytaRio INSTANCE = new CytaRio();

        private CytaRio() {
        }
    }

    /** The overview of all services of the account. */
    public static final class ServiceOverview extends NavigationEvent {
        public static final ServiceOverview INSTANCE = new ServiceOverview();

        private ServiceOverview() {
        }
    }

    /** The detail of a fixed-line service (FBB, VTV, FMS, ADSL) with its formatted number. */
    public static final class FixedServiceDetail extends NavigationEvent {
        public final SubscriptionTypeJson type;
        public final String serviceNumber;

        public FixedServiceDetail(SubscriptionTypeJson type, String serviceNumber) {
            this.type = type;
            this.serviceNumber = serviceNumber;
        }
    }

    /** The usage detail of a mobile number; sharedData tells whether shared data amounts exist. */
    public static final class MobileUsageDetail extends NavigationEvent {
        public final ServiceNumber serviceNumber;
        public final Boolean sharedData;

        public MobileUsageDetail(ServiceNumber serviceNumber, Boolean sharedData) {
            this.serviceNumber = serviceNumber;
            this.sharedData = sharedData;
        }
    }
}
