/*
 * Builds analytics identifiers for screens and user actions. Action tags are assembled with
 * String.format from fixed "mCare" prefixes plus a few inputs such as booking type, push settings,
 * product actions or voucher ownership. Screens are described by the nested AnalyticsPage enum,
 * where each constant holds a page name pattern plus optional prop74, evar18, evar19 and event
 * values. Helpers such as bookingPage, invoiceBreakdownPage and widgetPage store format arguments
 * on a shared enum constant and return it, so getFormattedPageName reflects whichever arguments
 * were last set on that constant.
 */
package app.analytics.tracking;

import android.os.Build;

import androidx.annotation.NonNull;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.common.widget.AppWidgetService;
import com.evnorix.vodafone.common.widget.UsageWidgetItemInfo;
import com.evnorix.vodafone.common.widget.WidgetIndicator;
import com.evnorix.vodafone.common.widget.WidgetInfo;
import com.evnorix.vodafone.common.widget.WidgetItemInfo;
import com.evnorix.vodafone.data.remote.model.NewsMessageJson;
import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson;
import com.evnorix.vodafone.data.remote.model.PushNotificationsSettingJson;
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson;

import java.util.List;
import java.util.regex.Pattern;

import app.domain.product.Product;
import app.domain.product.ProductAction;

/**
 * Every member is static, including the implicitly static nested enum, so callers use it without
 * creating an instance.
 */
public class AnalyticsTags {

    /**
     * Built once at class load into one semicolon-separated string of three name:version pairs;
     * the format has exactly three %s slots, matching the three literal arguments that follow.
     */
    public static final String sdkVersions = String.format("crashlytics:%s;tealium:%s;smapi:%s", "17.2.2",
            "5.9.1", "5.3.0");
    /**
     * Filled once during static initialisation by calling getDeviceModel, so it holds Build.MODEL
     * as read at class load.
     */
    public static final String deviceModel = getDeviceModel();
    /**
     * Captures everything after "promo=" up to the next '&' or the end of the input, ignoring
     * case; in "a=1&PROMO=abc&b=2", group(1) is "abc". With no '&' after the value, the rest of
     * the string is captured.
     */
    public static final Pattern PROMO_PATTERN = Pattern.compile("promo=([^&]+)", Pattern.CASE_INSENSITIVE);

    /**
     * Scans the whole list and returns true on the first item that is a UsageWidgetItemInfo whose
     * service type is the same reference as type. Items of other WidgetItemInfo subtypes are
     * ignored, and an empty list gives false. A null list throws when the loop starts.
     */
    public static boolean hasUsageOfType(List<WidgetItemInfo> usage, ServiceUsageTypeJson type) {
        for (WidgetItemInfo item : usage) {
            if (item instanceof UsageWidgetItemInfo && ((UsageWidgetItemInfo) item).getServiceType() == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes one argument into the shared PAGE_BOOKING constant, whose name has a single %s. true
     * formats to "Android:Store Locator:Reservation:Expert", and false formats to "...:Advisor".
     * The constant keeps this argument until another call replaces it.
     */
    public static AnalyticsPage bookingPage(boolean expertAccount) {
        AnalyticsPage.PAGE_BOOKING.setPageNameArgs(expertAccount ? "Expert" : "Advisor");
        return AnalyticsPage.PAGE_BOOKING;
    }

    /**
     * Returns the platform's Build.MODEL string unchanged; the deviceModel field caches this
     * result at class load.
     */
    @NonNull
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Example: "checkout" gives "mCare:Android:eShop:checkout"; the action is inserted unchanged,
     * colons included.
     */
    @NonNull
    public static String eShopTag(@NonNull String action) {
        return String.format("mCare:Android:eShop:%s", action);
    }

    /**
     * Fills both positional slots of "Android:Bill Overview:%1$s:%2$s". For example, index 2 and
     * title "Calls" format to "Android:Bill Overview:-3:Calls".
     */
    @NonNull
    public static AnalyticsPage invoiceBreakdownDetailPage(String title, int index) {
        AnalyticsPage.PAGE_INVOICE_BREAKDOWN_DETAIL.setPageNameArgs(formatInvoiceIndex(index), title);
        return AnalyticsPage.PAGE_INVOICE_BREAKDOWN_DETAIL;
    }

    /**
     * Example: index 0 makes the shared constant format to "Android:Bill Overview:-1".
     */
    @NonNull
    public static AnalyticsPage invoiceBreakdownPage(int index) {
        AnalyticsPage.PAGE_INVOICE_BREAKDOWN.setPageNameArgs(formatInvoiceIndex(index));
        return AnalyticsPage.PAGE_INVOICE_BREAKDOWN;
    }

    /**
     * Turns a zero-based index into a one-based label with a leading hyphen: 0 gives "-1" and 4
     * gives "-5". Integer.MAX_VALUE wraps around in index + 1 and gives "-" followed by a negative
     * number.
     */
    @NonNull
    public static String formatInvoiceIndex(int index) {
        return "-" + (index + 1);
    }

    /**
     * Calls getSubject, so newsMessage must not be null. The subject fills the single %s, for
     * example "Android:VFNews:<subject>".
     */
    @NonNull
    public static AnalyticsPage newsDetailPage(NewsMessageJson newsMessage) {
        AnalyticsPage.PAGE_NEWS_DETAIL.setPageNameArgs(newsMessage.getSubject());
        return AnalyticsPage.PAGE_NEWS_DETAIL;
    }

    /**
     * Chooses two words, the sim type and a settings word, and joins them into one tag. When
     * isCurrentSim is true, all four values map to their own words under "multi". Otherwise only
     * SELF counts as "on" and every other value, null included, gives "off".
     */
    @NonNull
    public static String pushNotificationTag(boolean isCurrentSim, PushNotificationsSettingJson.Value value) {
        String simType;
        String notificationSettings;
        if (isCurrentSim) {
            simType = "multi";
            // Switching on an enum reference throws NullPointerException when value is null, so
            // value must be non-null on this branch. A constant without its own case falls to
            // default and leaves the settings word empty.
            switch (value) {
                case SELF:
                    notificationSettings = "one";
                    break;
                case OTHER:
                    notificationSettings = "other";
                    break;
                case ALL:
                    notificationSettings = "all";
                    break;
                case NONE:
                    notificationSettings = "none";
                    break;
                default:
                    notificationSettings = "";
            }
        } else {
            simType = "one";
            // Uses == rather than a switch, so a null value does not throw here and simply yields
            // "off".
            notificationSettings = value == PushNotificationsSettingJson.Value.SELF ? "on" : "off";
        }

        // Example: isCurrentSim false with SELF gives
        // "mCare:Android:push-notification-one-sim:on"; true with ALL gives
        // "...push-notification-multi-sim:all".
        return String.format("mCare:Android:push-notification-%s-sim:%s", simType, notificationSettings);
    }

    /**
     * Example: "yes" gives "mCare:Android:Dashboard:Evaluation at market:yes"; the spaces in the
     * fixed text are kept.
     */
    @NonNull
    public static String marketEvaluationTag(String action) {
        return String.format("mCare:Android:Dashboard:Evaluation at market:%s", action);
    }

    /**
     * Uses the same Expert/Advisor wording as bookingPage, but returns a plain tag rather than
     * mutating a page constant.
     */
    @NonNull
    public static String reservationTag(boolean expert) {
        return String.format("mCare:Android:reservation:%s", expert ? "Expert" : "Advisor");
    }

    /**
     * Example: "Call" gives "mCare:Android:Roaming Calculator:Calculate:Call".
     */
    @NonNull
    public static String roamingCalculatorTag(String callType) {
        return String.format("mCare:Android:Roaming Calculator:Calculate:%s", callType);
    }

    /**
     * The sr value fills the single %s of "Android:Service Request:%s". The argument stays on the
     * shared constant until the next call replaces it.
     */
    @NonNull
    public static AnalyticsPage serviceRequestDetailPage(String sr) {
        AnalyticsPage.PAGE_SERVICE_REQUEST_DETAIL.setPageNameArgs(sr);
        return AnalyticsPage.PAGE_SERVICE_REQUEST_DETAIL;
    }

    /**
     * Maps five exact full tags to short labels, matched by string equality with case significant.
     * Any other tag returns "". A null tag throws NullPointerException, because a switch on a
     * String calls hashCode.
     */
    @NonNull
    public static String toLinkLabel(String tag) {
        switch (tag) {
            case "mCare:Android:Click to Call":
                return "Click to Call";
            case "mCare:Android:Click to Email":
                return "Click to Email";
            case "mCare:Android:Show on Map":
                return "Show on Map";
            case "mCare:Android:Navigate to store":
                return "Navigate";
            case "mCare:Android:Expert booking":
                return "Expert booking";
            default:
                return "";
        }
    }

    /**
     * Produces one comma-separated entry per action, in list order, shaped
     * "mCare;W<type>-<name>;<position>" with the position starting at 1. Example: ADD "X" followed
     * by REMOVE "Y" gives "mCare;WA-X;1,mCare;WD-Y;2". An empty list gives "". The product
     * parameter is not read.
     */
    public static String buildProductActionsTag(Product product, List<ProductAction> currentProductActions) {
        StringBuilder sb = new StringBuilder();
        int i = 1;
        for (ProductAction action : currentProductActions) {
            String productName = action.getProductName();
            // Adds the separator before every entry except the first, so the result never starts
            // or ends with a comma.
            if (sb.length() > 0) {
                sb.append(",");
            }
            // Starts empty for each action. A null eligible action, or a value that matches none
            // of the cases, leaves an empty type and gives an entry like "mCare;W-X;1".
            String activityType = "";
            ProductEligibleActionJson eligibleAction = action.getEligibleAction();
            if (eligibleAction != null) {
                switch (eligibleAction) {
                    case REMOVE:
                        activityType = "D";
                        break;
                    case MODIFY:
                        // A MODIFY with an auto-FUP present is reported under the product name
                        // plus "-AUTOFUP". It gets type "A" when isAutoFupActive is true and "D"
                        // otherwise. A MODIFY without an auto-FUP gets "C" and keeps the plain
                        // name.
                        if (action.getAutoFup() != null) {
                            activityType = "A";
                            productName = productName + "-AUTOFUP";
                            if (!action.isAutoFupActive()) {
                                activityType = "D";
                            }
                        } else {
                            activityType = "C";
                        }
                        break;
                    case ADD:
                        activityType = "A";
                        break;
                }
            }
            // Uses the running counter i rather than any product field, so positions stay
            // consecutive even when entries have empty types.
            sb.append(String.format("mCare;W%s-%s;%d", activityType, productName, i));
            ++i;
        }
        return sb.toString();
    }

    /**
     * The first field says whose number was chosen and the second flag follows isOwnAccount. For
     * example, the same object passed twice with isOwnAccount true gives
     * "mCare;Own-Topup-Voucher;1;0". The trailing 0 is fixed in both branches.
     */
    public static String topupVoucherTag(boolean isOwnAccount, ServiceNumber selectedNumber,
                                         ServiceNumber primaryNumber) {
        // Compares references, not contents: "Own" appears only when both arguments are the same
        // object, and two nulls also count as the same.
        String account = selectedNumber == primaryNumber ? "Own" : "Other";
        if (isOwnAccount) {
            return String.format("mCare;%s-Topup-Voucher;1;0", account);
        } else {
            return String.format("mCare;%s-Topup-Voucher;0;0", account);
        }

    }

    /**
     * Takes the raw, unformatted page name, splits it on ':' and uses the last segment as the chat
     * label. For example, PAGE_MY_DEVICE "Android:My device" gives "mCare:Android:Chat:My device".
     */
    @NonNull
    public static String chatTag(@NonNull AnalyticsPage analyticsPage) {
        String[] pageName = AnalyticsPage.getPageName(analyticsPage).split(":");
        String tag = pageName[pageName.length - 1];
        // A last segment holding a format placeholder is replaced by the one before it. For
        // example, "Android:Store Locator:Reservation:%s" yields "Reservation" rather than "%s".
        if (tag.contains("%"))
            tag = pageName[pageName.length - 2];

        return String.format("mCare:Android:Chat:%s", tag);
    }

    /**
     * Reads the widget info once and builds a hyphen-joined list of shown usage kinds. A kind is
     * listed only when the items contain that service type and its indicator is enabled in the
     * widget settings. The result is written into the shared PAGE_WIDGET constant, which is
     * returned.
     */
    @NonNull
    public static AnalyticsPage widgetPage(@NonNull AppWidgetService appWidgetService) {
        WidgetInfo info = appWidgetService.getWidgetInfo();

        AnalyticsPage page = AnalyticsPage.PAGE_WIDGET;
        StringBuilder builder = new StringBuilder();
        List<WidgetItemInfo> usage = info.getItems();

        // The four checks always append in the fixed order Voice, SMS, Data, Data roaming, each
        // label followed by a hyphen, so the output order does not depend on item order.
        builder.append(hasUsageOfType(usage, ServiceUsageTypeJson.VOICE) && appWidgetService.isUsageInWidgetSettings(WidgetIndicator.VOICE) ? "Voice-" : "");
        builder.append(hasUsageOfType(usage, ServiceUsageTypeJson.SMS) && appWidgetService.isUsageInWidgetSettings(WidgetIndicator.SMS) ? "SMS-" : "");
        builder.append(hasUsageOfType(usage, ServiceUsageTypeJson.DATA) && appWidgetService.isUsageInWidgetSettings(WidgetIndicator.INTERNET) ? "Data-" : "");
        builder.append(hasUsageOfType(usage, ServiceUsageTypeJson.ROAMING_DATA) && appWidgetService.isUsageInWidgetSettings(WidgetIndicator.INTERNET_ROAMING) ? "Data roaming-" : "");

        // An empty builder means nothing qualified. Otherwise the trailing hyphen is removed, so
        // voice and data together give "Voice-Data" and the page formats to
        // "Android:Widget:Voice-Data".
        if (builder.length() == 0) {
            builder.append("nothing-shown");
        } else {
            builder.deleteCharAt(builder.length() - 1);
        }

        // Replaces any earlier argument on PAGE_WIDGET; getFormattedPageName then uses this label
        // until the next call.
        page.setPageNameArgs(builder.toString());
        return page;
    }

    /**
     * Catalogue of screens, each constant bound to a page name and optional metadata through one
     * of four constructors chosen by argument count. Several constants share the same page name
     * and differ only in events or in no field at all, so code that needs to tell them apart
     * should use the constant itself, not its name string.
     */
    public enum AnalyticsPage {
        /**
         * With two arguments, the second one is prop74, not evar18. This order (pageName, prop74,
         * evar18, evar19, events) holds for every constructor.
         */
        PAGE_LOGIN("Android:Login", "No Tool"),
        PAGE_LOGOUT("Android:Logout", "No Tool"),
        PAGE_ONBOARDING_PERMISSIONS_CONSENT("Android:Onboarding:Permissions Consent"),
        PAGE_ONBOARDING_COOKIES_CONSENT("Android:Onboarding:Consents"),
        PAGE_ONBOARDING_TERMS_AND_CONDITIONS("Android:Onboarding:Terms and Conditions"),
        PAGE_DASHBOARD_LOGIN("Android:Dashboard:Login", "Dashboard"),
        PAGE_DASHBOARD_LOGOUT("Android:Dashboard:Logout", "Dashboard"),
        PAGE_WEAK_PASSWORD("Android:Dashboard:Weak Password"),
        PAGE_DASHBOARD_OPTIN("Android:Dashboard:Optins", "Dashboard"),
        /**
         * The nulls leave evar18 and evar19 unset, and the trailing string becomes the only entry
         * in events.
         */
        PAGE_EOK_NOK_OUTAGE("Android:EOK:NOK:Outage", "Dashboard", null, null, "event182"),
        PAGE_EOK_NOK_BILL("Android:EOK:NOK:Bill", "Dashboard", null, null, "event182"),
        PAGE_EOK_NOK_CREDIT("Android:EOK:NOK:Credit", "Dashboard", null, null, "event182"),
        PAGE_EOK_NOK_ACCOUNT("Android:EOK:NOK:Account", "Dashboard", null, null, "event182"),
        PAGE_EOK_OK("Android:EOK:OK", "Dashboard", null, null, "event181"),
        PAGE_TOBI_POSTPAID("Android:Tobi:Postpaid", "Tobi"),
        PAGE_TOBI_PREPAID("Android:Tobi:Prepaid", "Tobi"),
        PAGE_TOBI_STUDENT("Android:Tobi:Student", "Tobi"),
        PAGE_TOBI_BILLING("Android:Tobi:Billing", "Tobi"),
        PAGE_LARGE_ACCOUNT("Android:Large Account View", "Usage", "Usage"),
        LARGE_ACCOUNT_DETAIL("Android:Usage Detail", "Usage Detail", "Usage Detail", "Transaction", "event60", "event27,event28"),
        PAGE_DATA_CEILING_SETUP("Android:Data Ceiling Setup", "Data Ceiling", "Data Ceiling", "Transaction", "event60", "event27,event28"),
        PAGE_BILL_PAID("Android:Bill Overview Paid", "Bill Overview Paid"),
        PAGE_BILL_UNPAID("Android:Bill Overview Unpaid", "Bill Overview Unpaid"),
        PAGE_BILL_UNPAID_PAY("Android:Bill Overview Unpaid:Pay", "Bill Overview Unpaid:Pay"),
        PAGE_BILL_UNPAID_PAY_CHANGE_AMOUNT("Android:Bill Overview Unpaid:Change amount", "Bill Overview Unpaid:Change amount"),
        PAGE_BILL_PAY_BY_QR("Android:Bill Overview:Unpaid:Pay:QR", "Bill Overview Unpaid:Pay:QR"),
        PAGE_TOPUP_CHANGE_AMOUNT("Android:Topup:Other", "Topup:Change number"),
        /**
         * Contains a %s placeholder, so its formatted name depends on arguments set through
         * invoiceBreakdownPage.
         */
        PAGE_INVOICE_BREAKDOWN("Android:Bill Overview:%s", "Bill Overview:"),
        PAGE_BILL_VIEW_PDF("Android:Bill Overview:View details in PDF", "Bill Overview:View details in PDF"),
        PAGE_INVOICE_BREAKDOWN_DETAIL("Android:Bill Overview:%1$s:%2$s", "Bill Overview:"),    // first argument contains invoice index
        PAGE_CURRENT_SPENDING("Android:Bill Overview:Current", "Bill Overview:Current"),
        PAGE_CURRENT_SPENDING_MUTLI_ACCOUNT("Android:Multi Account Bill:Bill Overview:Current",
                "Multi Account Bill:Bill Overview:Current"),
        PAGE_CURRENT_SPENDING_DETAIL("Android:Bill Overview:Current:Detail", "Bill Overview:Current Detail"),
        PAGE_BILL_PAYMENT_HISTORY("Android:Bill Overview:Payment history", "Bill Overview:Payment history",
                "Bill Overview:Payment history", "Transaction", "event27,event28"),
        PAGE_EET_HISTORY("Android:Bill Overview:EET Receipt history"),
        PAGE_BILL_PAYMENT("Android:Bill Overview:Pay", "Bill Overview:Pay", "Bill Overview:Pay", "Transaction",
                "event27"),
        PAGE_VODAFONE_OFFERS("Android:My Offers:Vodafone"),
        PAGE_PARTNERS_OFFERS("Android:My Offers:Partners"),
        PASS("Android:Pass", "Pass", "Pass"),
        PAGE_CREDIT_INFO_TOPUP("Android:Topup", "Topup", "Topup", "Transaction",
                "event27"),
        PAGE_PTP("Android:PTP", "PTP", "PTP"),
        PAGE_INTERNET_SETTINGS("Android:Internet Setting", "Internet Setting", "Internet Setting"),
        PAGE_OPEN_VTV_APP("Android:exitlink:VTV app", "exitlink:VTV app", "exitlink:VTV app"),
        PAGE_ESHOP("Android:eShop"),
        PAGE_CREDIT_INFO_TOPUP_POSTPAID("Android:Topup:Other", "Topup", "Topup", "Transaction",
                "event27"),
        PAGE_SIM_ACTIVATION_SCAN("Android:SIM activation:Scan", "SIM activation:Scan", "SIM activation:Scan"),
        PAGE_SIM_ACTIVATION_MANUALLY("Android:SIM activation:Manually", "SIM activation:Manually",
                "SIM activation:Manually"),
        PAGE_SIM_ACTIVATION_FINISHING("Android:SIM activation finishing", "SIM activation finishing",
                "SIM activation finishing"),
        PAGE_CHANGE_PASSWORD("Android:Change Password"),
        PAGE_CHANGE_PASSWORD_TYPE("Android:Change Password:Type"),
        PAGE_CHANGE_PASSWORD_OK("Android:Change Password:OK"),
        PAGE_CHANGE_PASSWORD_NOK("Android:Change Password:NOK"),
        PAGE_MY_DEVICE("Android:My device"),
        PAGE_MY_DEVICE_RECLAMATION("Android:My device:Complaint status"),
        PAGE_BOOKING("Android:Store Locator:Reservation:%s", "Store Locator"),
        PAGE_BOOKING_EXPERT_OK("Android:Store Locator:Reservation:Expert:OK", "Store Locator", null, null, "event61"),
        PAGE_BOOKING_EXPERT_NOK("Android:Store Locator:Reservation:Expert:NOK", "Store Locator", null, null, "event62"),
        PAGE_BOOKING_ADVISOR_OK("Android:Store Locator:Reservation:Advisor:OK", "Store Locator", null, null, "event61"),
        PAGE_BOOKING_ADVISOR_NOK("Android:Store Locator:Reservation:Advisor:NOK", "Store Locator", null, null, "event62"),
        PAGE_WHAT_IS_NEW("Android:What is new", "What is new"),
        PAGE_OTHER_APPS("Android:Other VF App"),
        PAGE_STORES_CARD("Android:Store Locator", "Store Locator", "Store Locator", "Transaction",
                "event60"),
        PAGE_STORES_CARD_SEARCH_RESULT("Android:Store Locator", "Store Locator", "Store Locator", "Transaction",
                "event61"),
        PAGE_STORES_DETAIL("Android:Store Locator:Detail", "Store Locator:Detail", "Store Locator:Detail", "Transaction",
                "event60"),
        /**
         * These three constants share one page name and differ only in their single event value.
         */
        PAGE_SPEED_METER("Android:Speed Meter", "Speed Meter", null, null, "event60"),
        PAGE_SPEED_METER_RESULT("Android:Speed Meter", "Speed Meter", null, null, "event61"),
        PAGE_SPEED_METER_ERROR("Android:Speed Meter", "Speed Meter", null, null, "event62"),
        PAGE_SPEED_METER_HISTORY("Android:Speed Meter:History", "Speed Meter"),
        PAGE_SPEED_METER_MAP("Android:Speed Meter:History:Map", "Speed Meter"),
        PAGE_NEWS("Android:VFNews", "VFNews"),
        PAGE_NEWS_DETAIL("Android:VFNews:%s", "VFNews", null, null, "event60"),                       // first argument contains news subject
        PAGE_CUSTOMER_INFO("Android:Customer Info", "Customer Info", "Customer Info", "Transaction",
                "event60"),
        PAGE_CUSTOMER_INFO_VF("Android:Customer Info:Optins summary"),
        PAGE_SERVICE_REQUEST("Android:Service requests", "Service requests"),
        PAGE_SERVICE_REQUEST_NEW_DETAIL("Android:Service request:Detail", "Service request:Detail", null, null, "event60"),
        PAGE_SETTINGS("Android:Settings", "Settings", "Settings", "Transaction",
                "event60", "event27,event28"),
        PAGE_WIDGET_SETTINGS("Android:Widget settings", "Widget settings"),
        PAGE_MY_SERVICES_TRAY("Android:My services tray", "My services tray"),
        PAGE_MY_ACCOUNT_TRAY("Android:My account tray", "My account tray"),
        PAGE_MY_SERVICES("Android:My services", "My services"),
        PAGE_CREDIT_HISTORY("Android:Credit Usage History", "Credit Usage History", null, "Transaction", "event60", "event27,event28"),
        PAGE_BILL_FOR_PREPAID_OVERVIEW("Android:Bill For Prepaids Overview", "Bill For Prepaids Overview"),
        PAGE_BILL_FOR_PREPAID_OVERVIEW_PDF("Android:Bill For Prepaids Overview:View details in PDF",
                "Bill For Prepaids Overview:View details in PDF"),
        PAGE_LOGIN_ERROR("Android:Login", "No Tool", null, null, "event23"),
        PAGE_FORGOTTEN_PASSWORD("Android:Forgotten password", "No Tool"),
        PAGE_MOBILE_SELF_CARE("Android:Mobile Self Care", "No Tool"),
        PAGE_SMART_OVERVIEW_PREPAID_NO_DATA("Android:Smart Overview:prepaid:no data",
                "Smart Overview", "Smart Overview", "Transaction",
                "event23", "event60", "event27,event28"),  // SO pre No Data
        PAGE_SMART_OVERVIEW_POSTPAID_NO_DATA("Android:Smart Overview:postpaid:no data",
                "Smart Overview", "Smart Overview", "Transaction",    // SO post No Data
                "event23", "event60", "event27,event28"),
        PAGE_BILL_VIEW_UPC_PDF("Android:BillUpc:View details in PDF", "View Bill", "View Bill", "Transaction", "event60"),
        PAGE_BILL_NO_BILL_SETTLED_YET("Android:Bill:No Bill settled yet",
                "View Bill", "View Bill", "Transaction",
                "event60", "event27,event28"),
        PAGE_BILL_HOW_TO_SETTLE("Android:Bill:How to settle",
                "How to settle Bill", "View Bill", "Transaction",
                "event60", "event27,event28"),
        PAGE_CREDIT_INFO("Android:Credit Info",
                "Credit Info", "Credit Info", "Transaction",
                "event60", "event27,event28"),
        PAGE_CREDIT_INFO_EXPIRED_CREDIT_OR_CARD("Android:Credit Info:expired credit or card",
                "Credit Info", "Credit Info", "Transaction",
                "event60", "event27,event28"),
        PAGE_CREDIT_INFO_EXPIRED_CREDIT("Android:Credit Info:expired credit",
                "Credit Info", "Credit Info", "Transaction",
                "event60", "event27,event28"),
        PAGE_CREDIT_INFO_EXPIRED_CARD("Android:Credit Info:expired card",
                "Credit Info", "Credit Info", "Transaction",
                "event60", "event27,event28"),
        PAGE_BUY_FUP("Android:Buy FUP", "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_BUY_FUP_NOT_ELIGIBLE_FOR_BUY_FUP("Android:Buy FUP:not eligible for buy FUP",
                "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_BUY_FUP_ORDER_STARTUP("Android:Buy FUP:order startup", "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_BUY_FUP_ORDER_SUCCESS("Android:Buy FUP:order success",
                "Buy FUP", "Buy FUP", "Transaction",
                "event60", "Product revenue", "purchase"),
        PAGE_BUY_FUP_ORDER_FAILED_NO_ASL("Android:Buy FUP:order failed:no ASL",
                "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_BUY_FUP_ORDER_FAILED_NO_CREDIT("Android:Buy FUP:order failed:no credit",
                "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_BUY_FUP_ORDER_FAILED_NO_FLEXI_LIMIT("Android:Buy FUP:order failed:no Flexi Limit",
                "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_BUY_FUP_ORDER_FAILED_GENERAL("Android:Buy FUP:order failed:error",
                "Buy FUP", "Buy FUP", "Transaction",
                "event60"),
        PAGE_API_ERROR("Android:API error", "API error", "API error", "Transaction", "event23", "event60"),
        PAGE_MY_TARIFF("Android:Můj tarif",
                "Můj tarif", "Můj tarif", "Transaction",
                "event60"),
        PAGE_MY_TARIFF_FLEXI_BUNDLE_ACTIVE("Android:Můj tarif:Flexi Bundle active",
                "Můj tarif", "Můj tarif", "Transaction",
                "event60"),
        PAGE_MY_TARIFF_FLEXI_BUNDLE_INACTIVE("Android:Můj tarif:Flexi Bundle inactive",
                "Můj tarif", "Můj tarif", "Transaction",
                "event60"),
        PAGE_MY_TARIFF_FLEXI_BUNDLE_ADVANTAGEOUS("Android:Můj tarif:Zvýhodněné tarify k aktivaci",
                "Můj tarif", "Můj tarif", "Transaction",
                "event60"),
        PAGE_BILL_NOT_READY_YET("Android:Bill:Bill not ready yet",
                "View Bill", "View Bill", "Transaction",
                "event60", "event27,event28"),
        PAGE_BILL_NO_PAYMENT_YET("Android:Bill:No payment yet",
                "View Bill", "View Bill", "Transaction",
                "event60", "event27,event28"),
        PAGE_WIDGET("Android:Widget:%s", "Usage Widget"),
        PAGE_WIDGET_NOT_ACTIVE("Android:Widget:not active", "Usage Widget"),
        PAGE_CUSTOMER_INFO_THIRD("Android:Customer Info:Personal data agreement for third parties"),
        /**
         * Four arguments select the varargs constructor with no event strings, so events is an
         * empty array, as with the shorter constructors.
         */
        PAGE_CREDIT_INFO_TOPUP_DETAILS("Android:Topup:Card payment details", "Topup", "Topup", "Transaction"),
        PAGE_CREDIT_INFO_TOPUP_GATEWAY("Android:Topup:Card payment gateway"),
        PAGE_CREDIT_INFO_TOPUP_OK("Android:Topup:Card payment OK confirmation", "Topup", "Topup",
                "Transaction", "event28", "purchase"),
        PAGE_CREDIT_INFO_TOPUP_NOK("Android:Topup:Card payment NOK confirmation", "Topup", null, null, "event23"),
        PAGE_BILL_MULTI_ACCOUNT("Android:Multi Account Bill"),
        PAGE_BILL_PAYMENT_GATEWAY("Android:Bill Overview:Card payment gateway", "Pay Bill", "Pay Bill", "Transaction", "event27"),
        PAGE_BILL_PAYMENT_OK("Android:Bill Overview:Card payment OK confirmation", "Pay Bill", "Pay Bill",
                "Transaction", "event28", "purchase"),
        PAGE_BILL_PAYMENT_NOK("Android:Bill Overview:Card payment NOK confirmation", "Pay Bill", null, null, "event23"),
        PAGE_STORES_SEARCH("Android:Store Locator:Search Results", "Store Locator", "Store Locator",
                "Transaction", "event1", "event61"),
        PAGE_STORES_LIST("Android:Store Locator:Store List", "Store Locator", "Store Locator",
                "Transaction", "event60"),
        PAGE_ROAMING_CALCULATOR("Android:Roaming Calculator", "Roaming Calculator"),
        PAGE_CREDIT_INFO_TOPUP_VOUCHER("Android:Topup:Voucher:Details", "Topup", "Topup", "Transaction"),
        PAGE_CREDIT_INFO_TOPUP_VOUCHER_SUMMARY("Android:Topup:Voucher:Summary",
                "Topup", "Topup", "Transaction"),
        PAGE_CREDIT_INFO_TOPUP_VOUCHER_OK("Android:Topup:Voucher:OK confirmation", "Topup", "Topup",
                "Transaction", "event28", "event60", "purchase"),
        PAGE_CREDIT_INFO_TOPUP_VOUCHER_NOK("Android:Topup:Voucher:NOK confirmation", "Topup", null, null, "event23"),
        PAGE_MHELP("Android:mHelp", "mHelp"),
        PAGE_SERVICE_REQUEST_DETAIL("Android:Service Request:%s", "Service Request", null, null, "event60"),
        PAGE_CONTRACT_INFO("Android:Contract Info", "Contract Info"),
        PAGE_CONTRACT_INFO_HANDSET("Android:Contract Info:Handset Installments", "Contract Info", null, null, "event60"),
        PAGE_CONTRACT_INFO_HISTORY("Android:Contract Info:Fullfillment History", "Contract Info", null, null, "event60"),
        PAGE_ROAMING_SERVICES("Android:Roaming Services"),
        PAGE_INTERNET_SERVICES("Android:Internet Services"),
        PAGE_DASHBOARD_MARKET("Android:Dashboard:Evaluation at market"),
        PAGE_XMAS("Android:xmas"),
        PAGE_XMAS_DAS("Android:xmas:das"),
        PAGE_XMAS_PVB("Android:xmas:pvb"),
        PAGE_XMAS_HBO("Android:xmas:hbo"),
        PAGE_XMAS_OVER_CHARGE("Android:xmas:over-charge"),
        PAGE_XMAS_EXTRA_CHARGE("Android:xmas:extra-charge"),
        PAGE_SERVICE_REQUESTS_ACCEPTED("Android:Service Request:Accepted", "Service ADC", null, null, "event60", "purchase"),
        PAGE_SETTINGS_PUSH_NOTIFICATION_MULTISIM("Android:Settings:push-notification:multi-sim", "Settings"),
        PAGE_SETTINGS_PUSH_NOTIFICATION_ONE_SIM("Android:Settings:push-notification:one-sim", "Settings"),
        PAGE_DATA_NETWORK("Android:microsite:4G_lte"),
        PAGE_DATA_NETWORK_GARANTEE_TERMS("Android:microsite:4G_lte:dng:conditions"),
        PAGE_DATA_NETWORK_GARANTEE_FORM("Android:microsite:4G_lte:dng:choose-problem"),
        PAGE_DATA_NETWORK_GARANTEE_RESULT("Android:microsite:4G_lte:dng:result"),
        PAGE_SIM_SWAP("Android:Sim Swap"),
        PAGE_SIM_SWAP_SCANNER("Android:Sim Swap:Scanner"),
        PAGE_SIM_SWAP_MANUALLY("Android:Sim Swap:Manually"),
        /**
         * The prop74 text is stored unchanged like any other value; nothing in this enum
         * interprets it.
         */
        PAGE_SPEED_METER_RESULTS("Android:Speed Meter:Results", "D=pageName", null, null, "event60"),
        PAGE_SPEED_METER_MAP_RESULT_DETAIL("Android:Speed Meter:Map:Result detail", "D=pageName", null, null, "event60"),
        PAGE_CALL_SETTINGS("Android:Service Settings","Service Settings", "Manage Service Settings", "Transaction", "event27"),
        PAGE_CALL_SETTINGS_WELCOME("Android:Service Settings:Welcome","Service Settings"),
        PAGE_CALL_SETTINGS_WAITING("Android:Service Settings:Call Waiting","Service Settings"),
        PAGE_CALL_SETTINGS_GCLI("Android:Service Settings:GCLI","Service Settings"),
        PAGE_CALL_SETTINGS_CLIR("Android:Service Settings:CLIR","Service Settings"),
        PAGE_CALL_SETTINGS_CALL_FORWARDING("Android:Service Settings:Call Forwarding","Service Settings"),
        PAGE_CALL_SETTINGS_CALL_BARRING("Android:Service Settings:Call Barring","Service Settings"),
        PAGE_CALL_SETTINGS_ABSENCE_REASON("Android:Service Settings:Absence Reason","Service Settings"),
        PAGE_CALL_SETTINGS_TRANSACTION_LIST("Android:Service Settings:Transaction List","Service Settings","Manage Service Settings","Transaction","event27"),
        PAGE_CALL_SETTINGS_ACTION_FEASIBILITY("Android:Service Settings:Feasibility","Service Settings","Manage Service Settings","Transaction","event27"),
        PAGE_CALL_SETTINGS_ACTION_SUBMIT("Android:Service Settings:Action","Service Settings","Manage Service Settings","Transaction","event27"),
        PAGE_CREDIT_INFO_VAT_NOT_REGISTERED("Android:Credit Info:VAT:not registered","VAT","VAT","Transaction","event27"),
        PAGE_CREDIT_INFO_VAT_REGISTRATION_IN_PROCESS("Android:Credit Info:VAT:registration in process","VAT","VAT","Transaction","event27"),
        PAGE_CREDIT_INFO_VAT_REGISTERED_NOT_TAKING("Android:Credit Info:VAT:registered not taking","VAT","VAT","Transaction","event27"),
        PAGE_EET_PDF("Android:Bill:EET:View details in PDF"),
        PAGE_MY_OFFERS("Android:My Offers"),
        /**
         * A null prop74 is allowed; getProp74 then returns null, so callers reading it must handle
         * that.
         */
        PAGE_VODAFONE_OFFERS_ACTIVATED("Android:My Offers:Vodafone:Activated",null,null,null,"event28","event60","purchase"),
        PAGE_MY_ACCOUNT("Android:My Account"),
        PAGE_MORE("Android:More"),
        PAGE_MY_TARIFF_OTHER_ACTIVE_SERVICES("Android:Můj tarif:Other active services"),
        PAGE_ENJOY_MORE("Android:Internet services:Vodafone Pass"),
        PAGE_SUPERCHARGER("Android:Internet services:Supercharges"),
        PAGE_CALLING_ABROAD("Android:Calling Abroad"),
        PAGE_BILL_PAYMENT_LAYER("Android:Dashboard:Bill Payment layer","Pay Bill","Pay Bill","Transaction","event27"),
        PAGE_PTP_LAYER("Android:Dashboard:PTP layer"),
        PAGE_SWITCH_USER("Android:Switch:User", null, null, null, "event106"),
        PAGE_SWITCH_ROLE("Android:Switch:Role", null, null, null, "event306"),
        PAGE_TV_SERVICES("Android:TV services"),
        PAGE_TV_SERVICES_TARIFF_LAYER("Android:TV services:Tariff layer", null, null, null, "prodView"),
        PAGE_TV_SERVICES_ADDON_LAYER("Android:TV services:Addon layer", null, null, null, "prodView"),
        PAGE_TV_SERVICES_ACCEPTED("Android:TV Services:Accepted", "TV ADC", null, null, "event60", "purchase"),
        PAGE_TV_SERVICES_PASSWORD_RECOVERY_LAYER("Android:TV services:Password recovery layer"),
        PAGE_TV_SERVICES_CHANGE_PIN_LAYER("Android:TV services:Change PIN layer"),
        PAGE_CONTRACT_INFO_HARDWARE_RENTAL("Android:Contract Info:Hardware Rental", "Contract Info"),
        PAGE_CONTRACT_INFO_HARDWARE_RENTAL_HANDOVER_PROTOCOL("Android:Contract Info:Hardware Rental:Handover Protocol in PDF", "Contract Info"),
        PAGE_CONTRACT_INFO_HARDWARE_RENTAL_CONTRACT_PREVIEW("Android:Contract Info:Hardware Rental:Contract Preview in PDF", "Contract Info"),
        PAGE_CONTRACT_INFO_HARDWARE_RENTAL_PRICELIST_PREVIEW("Android:Contract Info:Hardware Rental:Price list Preview in PDF", "Contract Info"),
        PAGE_CONTRACT_INFO_HARDWARE_RENTAL_ORDER_FORM("Android:Contract Info:Hardware Rental:Order form in PDF", "Contract Info"),
        PAGE_READ_MODE("Android:Read Mode"),
        /**
         * Same page name as PAGE_LOGIN, but built with the one-argument constructor, so prop74 is
         * null here while PAGE_LOGIN carries "No Tool".
         */
        PAGE_LOGIN_TOO_MANY_ATTEMPTS("Android:Login"),
        PAGE_WRONG_CREDENTIALS("Android:Login"),
        PAGE_INSTALLATION_ADDRESS("Android:Services:Installation address", null, null, null, "event60"),
        PAGE_E_SIM_PURCHASE_EID_INFO("Android:ESim:Purchase EID ifno"),
        PAGE_E_SIM_PURCHASE("Android:ESim:Purchase"),
        PAGE_E_SIM_WELCOME("Android:ESim:Welcome"),
        PAGE_ONLY_DIGISUB("Android:onlyDigiSub");

        /**
         * Public, non-final fields on enum constants: a write from anywhere changes the value for
         * every later user of that constant in the process.
         */
        public String pageName;
        /**
         * Null until a setter or helper stores arguments. It is shared per constant, so concurrent
         * or interleaved users of the same page see each other's arguments.
         */
        public Object[] pageNameArgs;
        public String evar18;
        public String evar19;
        /**
         * An empty array when no events were given, never null from the constructors as called
         * here. Several constants carry a single comma-joined string such as "event27,event28" as
         * one element.
         */
        public String[] events;
        public String prop74;

        /**
         * Leaves prop74, evar18 and evar19 null and sets an empty events array.
         */
        AnalyticsPage(String pageName) {
            this.pageName = pageName;
            this.events = new String[0];
        }

        /**
         * Sets only the page name and prop74; the evars stay null.
         */
        AnalyticsPage(String pageName, String prop74) {
            this.pageName = pageName;
            this.prop74 = prop74;
            this.events = new String[0];
        }

        /**
         * Sets the page name, prop74 and evar18; evar19 stays null.
         */
        AnalyticsPage(String pageName, String prop74, String evar18) {
            this.pageName = pageName;
            this.prop74 = prop74;
            this.evar18 = evar18;
            this.events = new String[0];
        }

        /**
         * Stores the varargs array as given. With no trailing strings, Java supplies an empty
         * array, so events is empty rather than null.
         */
        AnalyticsPage(String pageName, String prop74, String evar18, String evar19, String... events) {
            this.pageName = pageName;
            this.evar18 = evar18;
            this.evar19 = evar19;
            this.events = events;
            this.prop74 = prop74;
        }

        /**
         * Returns the raw pattern, placeholders included, and ignores any stored arguments; use
         * getFormattedPageName for the filled-in name.
         */
        public static String getPageName(@NonNull AnalyticsPage page) {
            return page.pageName;
        }

        public String getEvar18() {
            return evar18;
        }

        public String getEvar19() {
            return evar19;
        }

        /**
         * Returns the stored array itself, so element changes made by a caller persist in the
         * constant for later readers.
         */
        public String[] getEvents() {
            return events;
        }

        /**
         * Formats the pattern with the arguments stored last on this constant. Names without
         * placeholders come back unchanged, and extra arguments are ignored, so PAGE_BOOKING after
         * bookingPage(true) yields "Android:Store Locator:Reservation:Expert".
         */
        public String getFormattedPageName() {
            return String.format(pageName, pageNameArgs);
        }

        /**
         * Keeps a reference to the varargs array as given. The arguments persist on the constant
         * until the next call, so the formatted name should be read right after setting them.
         */
        public void setPageNameArgs(String... args) {
            pageNameArgs = args;
        }

        public String getProp74() {
            return prop74;
        }
    }
}
