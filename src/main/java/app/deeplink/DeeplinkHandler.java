/*
 * Turns an incoming deeplink into navigation inside the app. handleIntent takes an Intent's data
 * URI and passes it on. handleDeeplink decides whether the string opens in a web view, is parsed
 * as an app URL, or is used directly as a screen key, and handleUri does the routing. handleUri
 * derives a lowercase screen key and a path, then walks one long if/else chain that starts an
 * activity, shows a dialog, or stores a PendingAction before opening a screen. Any link that
 * reaches the end of the chain marks the Persistence as handled and returns true, while blocked
 * billing details or an unrecognised key return false.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.core.R;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.common.utils.IntentUtils;
import com.evnorix.vodafone.common.utils.StringUtils;
import com.evnorix.vodafone.data.remote.model.PrivTypeJson;
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson;
import com.evnorix.vodafone.ui.billing.BillOverviewActivity;
import com.evnorix.vodafone.ui.billing.InvoiceReceivingRegisterActivity;
import com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragmentArgs;
import com.evnorix.vodafone.ui.billing.PaymentHistoryActivity;
import com.evnorix.vodafone.ui.billing.PaymentReceiptHistoryActivity;
import com.evnorix.vodafone.ui.billing.VoucherTopupActivity;
import com.evnorix.vodafone.ui.changelog.ChangeLogActivity;
import com.evnorix.vodafone.ui.chat.WebChatActivity;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;
import com.evnorix.vodafone.ui.common.activities.WebViewActivity;
import com.evnorix.vodafone.ui.common.activities.WebViewActivityArgs;
import com.evnorix.vodafone.ui.common.activities.WscActivity;
import com.evnorix.vodafone.ui.common.activities.WscActivityArgs;
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity;
import com.evnorix.vodafone.ui.login.LoginActivity;
import com.evnorix.vodafone.ui.mobileinternet.CoverageMapActivity;
import com.evnorix.vodafone.ui.mobileinternet.PushSimActivity;
import com.evnorix.vodafone.ui.myaccount.ChangePasswordActivity;
import com.evnorix.vodafone.ui.myaccount.NewsListActivity;
import com.evnorix.vodafone.ui.myaccount.NewsListActivityArgs;
import com.evnorix.vodafone.ui.myaccount.ServiceRequestsListActivity;
import com.evnorix.vodafone.ui.mydevice.MyDeviceActivity;
import com.evnorix.vodafone.ui.myservices.ContractInfoActivity;
import com.evnorix.vodafone.ui.myservices.CustomerInfoActivity;
import com.evnorix.vodafone.ui.myservices.InternetServicesActivity;
import com.evnorix.vodafone.ui.myservices.MyServicesDetailActivity;
import com.evnorix.vodafone.ui.myservices.OptInActivity;
import com.evnorix.vodafone.ui.myservices.RoamingAbroadServicesActivity;
import com.evnorix.vodafone.ui.myservices.RoamingCalculatorActivity;
import com.evnorix.vodafone.ui.myservices.RoamingServicesActivity;
import com.evnorix.vodafone.ui.myservices.oneservices.OneServicesActivity;
import com.evnorix.vodafone.ui.myservices.oneservices.OneServicesActivityArgs;
import com.evnorix.vodafone.ui.onenet.OneNetAbsenceReasonActivity;
import com.evnorix.vodafone.ui.onenet.OneNetBarringActivity;
import com.evnorix.vodafone.ui.onenet.OneNetCallForwardingActivity;
import com.evnorix.vodafone.ui.onenet.OneNetClirActivity;
import com.evnorix.vodafone.ui.onenet.OneNetGcliActivity;
import com.evnorix.vodafone.ui.onenet.OneNetWaitingActivity;
import com.evnorix.vodafone.ui.onenet.OneNetWelcomeActivity;
import com.evnorix.vodafone.ui.otherapps.AnotherVodafoneAppsActivity;
import com.evnorix.vodafone.ui.settings.SettingsActivity;
import com.evnorix.vodafone.ui.settings.SettingsLanguageActivity;
import com.evnorix.vodafone.ui.shop.ShopActivity;
import com.evnorix.vodafone.ui.specialoffers.SpecialOffersActivity;
import com.evnorix.vodafone.ui.speedtest.IxnebexSpeedHistoryListActivity;
import com.evnorix.vodafone.ui.speedtest.IxnebexSpeedIntroResultActivity;
import com.evnorix.vodafone.ui.stores.BookingFormActivity;
import com.evnorix.vodafone.ui.stores.BookingFormActivityArgs;
import com.evnorix.vodafone.ui.stores.BookingSelectActivity;
import com.evnorix.vodafone.ui.stores.StoreListActivity;
import com.evnorix.vodafone.ui.stores.StoreMapActivity;
import com.evnorix.vodafone.ui.support.CareCenterActivity;
import com.evnorix.vodafone.ui.usage.UsageActivityArgs;
import com.evnorix.vodafone.ui.usage.UsageDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.tracking.Analytics;
import app.binding.model.BillingDetails;
import app.binding.model.ServiceItem;
import lib.mcare.core.ui.common.dialog.DialogService;
import app.mobile.shared.ui.navigation.util.ActivityNavigator;
import app.deeplink.navigation.DialogNavigatorKt;
import app.mobile.core.ui.base.navigation.DialogLauncher;
import lib.mcare.core.services.analytics.FeatureFlags;
import app.features.FeatureKey;
import lib.mcare.core.services.language.LanguageService;
import lib.mcare.core.data.persistence.Persistence;
import app.util.UriParamReader;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

/**
 * Holds four services for analytics codes, dialogs, language checks and the handled flag. Its only
 * mutable state is pendingAction, which handleUri only ever assigns and never resets to null, so a
 * stored value stays until setPendingAction replaces it.
 */
public final class DeeplinkHandler {

    /**
     * Shared matcher used by handleDeeplink to recognise app URLs. UrlMatcher has no fields, so
     * one static instance can serve every handler.
     */
    public static final UrlMatcher matcher = new UrlMatcher();
    /**
     * Follow-up marker that handleUri stores just before opening a screen. It is null until the
     * first route that sets one. A later link that sets nothing leaves the earlier value in place.
     */
    @Nullable
    public PendingAction pendingAction;
    /**
     * Receives the promo and terms codes read from every URI that handleUri routes, including URIs
     * that are then refused.
     */
    @NonNull
    public final Analytics omniture;
    /**
     * Passed to the pay-invoice, call-history and priv dialogs that handleUri launches instead of
     * starting an activity.
     */
    @NonNull
    public final DialogService dialogService;
    /**
     * Consulted only on the chat-bot route, which acts solely when isCzech returns true.
     */
    @NonNull
    public final LanguageService languageService;
    /**
     * Its handled flag is set to true at the end of every routing that does not return false
     * early.
     */
    @NonNull
    public final Persistence persistence;

    /**
     * All four services are required and kept for the handler's lifetime; pendingAction starts as
     * null.
     */
    public DeeplinkHandler(@NonNull Analytics omniture, @NonNull DialogService dialogService,
                           @NonNull LanguageService languageService, @NonNull Persistence persistence) {
        this.omniture = omniture;
        this.dialogService = dialogService;
        this.languageService = languageService;
        this.persistence = persistence;
    }

    @Nullable
    public final PendingAction getPendingAction() {
        return this.pendingAction;
    }

    /**
     * Lets callers replace or clear the pending action; handleUri never sets it back to null
     * itself.
     */
    public final void setPendingAction(@Nullable PendingAction pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * An Intent without data returns false at once, before any analytics code is set or anything
     * is marked handled.
     */
    public final boolean handleIntent(@NonNull MCareActivity activity, @NonNull Intent intent, boolean handleWebUrls, @Nullable BillingDetails billingDetails) {
        Uri intentUri = intent.getData();
        return intentUri != null ? this.handleDeeplink(activity, intentUri.toString(), handleWebUrls, billingDetails) : false;
    }

    /**
     * Chooses one of three routes for the string. The web-view test runs first, so a URL that
     * isWebUrl accepts opens in WebViewActivity whenever handleWebUrls is true and the
     * package-name string is absent, even if UrlMatcher would also accept it. Only otherwise is an
     * app URL parsed, and anything else, e.g. "Bills", becomes a raw screen key with no URI.
     */
    public final boolean handleDeeplink(@NonNull MCareActivity activity, @NonNull String deeplink, boolean handleWebUrls, @Nullable BillingDetails billingDetails) {
        CharSequence logMessage = new StringBuilder().append("--> handleDeeplink:").append(deeplink).append(" handleWebUrls:").append(handleWebUrls).toString();

        // The package-name test is case-sensitive, so only that exact spelling keeps a web URL out
        // of the web view when handleWebUrls is true.
        if (StringUtils.INSTANCE.isWebUrl(deeplink) && handleWebUrls && !StringsKt.contains(deeplink, "com.evnorix.vodafone", false)) {
            // The web view gets the link as its address and the app name string resource as its
            // title.
            WebViewActivityArgs args = new WebViewActivityArgs(deeplink, activity.getString(R.string.app_name));
            ActivityNavigator.start(activity, WebViewActivity.class, args, 0);
            // Returns without calling handleUri, so the Persistence handled flag is not set for
            // links opened in the web view.
            return true;
        } else if (matcher.matchesAppUrl(deeplink)) {
            // Parsing keeps the query, so handleUri can read Screen, link, promo, tc, route, dl,
            // Amount, MSISDN and the other parameters.
            Uri uri = Uri.parse(deeplink);
            return this.handleUri(activity, null, uri, billingDetails);
        } else {
            // With no URI, the screen comes only from this string, and every URI parameter below
            // reads as absent.
            return this.handleUri(activity, deeplink, null, billingDetails);
        }
    }

    /**
     * Screen keys are compared after lowercasing, and paths after PathMapper or prefix stripping.
     * A key test and a path test often share one condition, and the earliest matching condition in
     * the chain wins. Many conditions are negated pairs such as "not mytariff and not that path":
     * the code for a match is then that condition's else branch further down, while the nested
     * chain inside handles everything else.
     */
    public final boolean handleUri(@NonNull MCareActivity activity, @Nullable String screenParam, @Nullable Uri intentUri, @Nullable BillingDetails billingDetails) {
        // prepaid is true only when autoPayment is Boolean.TRUE. Null billing details, or a null
        // or false autoPayment, leave it false. It later selects the payment type, the bills route
        // and whether the pay-online path is taken.
        boolean prepaid = false;
        if (billingDetails != null) {
            prepaid = Intrinsics.areEqual(billingDetails.getAutoPayment(), Boolean.TRUE);
        }

        // An explicit screenParam wins over the URI's Screen parameter. The URI is read only when
        // screenParam is null.
        String screenValue = screenParam != null ? screenParam : (intentUri != null ? UriParamReader.getParam(intentUri, "Screen", true) : null);
        String rawScreen;
        // With no Screen value, a nested link parameter is tried, and its own Screen parameter is
        // preferred. Otherwise the whole link value becomes the raw key. Example: a link carrying
        // Screen=Bills yields Bills, while a link without Screen yields the link text itself,
        // which the path step below can reduce to a path.
        if (screenValue == null) {
            String linkScreen = null;
            if (intentUri != null) {
                String deepLinkStr = UriParamReader.getParam(intentUri, "link", true);
                if (deepLinkStr != null) {
                    Uri linkUri = Uri.parse(deepLinkStr);
                    if (linkUri != null) {
                        linkScreen = UriParamReader.getParam(linkUri, "Screen", true);
                    }
                }
            }

            rawScreen = linkScreen != null ? linkScreen : (intentUri != null ? UriParamReader.getParam(intentUri, "link", true) : null);
        } else {
            rawScreen = screenValue;
        }

        // Lowercasing makes keys match whatever their input case, e.g. SmartOverview becomes
        // smartoverview. A null key compares unequal to every literal below.
        String screen = rawScreen != null ? rawScreen.toLowerCase() : null;
        // The path is trimmed before PathMapper sees it; a null URI or a URI without a path passes
        // null.
        String uriPath = intentUri != null && intentUri.getPath() != null ? StringsKt.trim(intentUri.getPath()).toString() : null;
        String pathOf = PathMapper.mapPath(uriPath);

        // Only when PathMapper returns null does the lowercased key take the path's place. A
        // screen key can therefore also satisfy the path tests below.
        if (pathOf == null) {
            // A full web URL given as screen is reduced to its path
            String strippedScreen = screen;
            if (screen != null) {
                // Prefixes are removed case-sensitively, which works because screen is already
                // lowercase. The result has no leading slash, so it can meet substring tests
                // written without one, such as the password and internet tests. It cannot meet the
                // exact tests or the news test, which begin with a slash.
                strippedScreen = StringsKt.replace(screen, "https://carrier.example/", "", false);
                if (strippedScreen != null) {
                    strippedScreen = StringsKt.replace(strippedScreen, "https://www.carrier.example/", "", false);
                }
            }

            pathOf = strippedScreen;
        }

        // The analytics codes are set before the blocked check, so they are recorded even for a
        // link that is then refused. An absent parameter is passed as null.
        this.omniture.setPromoCode(intentUri != null ? UriParamReader.getParam(intentUri, "promo", true) : null);
        this.omniture.setTermsCode(intentUri != null ? UriParamReader.getParam(intentUri, "tc", true) : null);
        // route is used only by the wsc key and dl only by the internet-settings path.
        String paramRoute = intentUri != null ? UriParamReader.getParam(intentUri, "route", true) : null;
        String paramDl = intentUri != null ? UriParamReader.getParam(intentUri, "dl", true) : null;
        // Blocked billing details stop the routing: false is returned, nothing opens and the
        // handled flag stays unset.
        if (billingDetails != null && billingDetails.isBlocked()) {
            return false;
        }

        // Every dashboard route goes through startFirstActivity rather than
        // ActivityNavigator.start, with or without a pending action.
        if (Intrinsics.areEqual(screen, "dashboard")) {
            IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
        } else if (Intrinsics.areEqual(screen, "login")) {
            // A login link for a user already logged in opens the dashboard instead. Null billing
            // details count as logged out.
            if (billingDetails != null && billingDetails.isLoggedIn()) {
                IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
            } else {
                ActivityNavigator.start(activity, LoginActivity.class, null, 0);
            }
        } else if (Intrinsics.areEqual(screen, "customerinfo")) {
            ActivityNavigator.start(activity, CustomerInfoActivity.class, null, 0);
        } else if (!Intrinsics.areEqual(screen, "mytariff") && !Intrinsics.areEqual(pathOf, "/muj/nastaveni-sluzeb/aktivni-sluzby")) {
            // A match opens the bill overview with the current-spending pending action, in this
            // condition's else branch.
            if (!Intrinsics.areEqual(screen, "smartoverview") && !Intrinsics.areEqual(pathOf, "/muj/utrata-a-vyuctovani/aktualni-utrata-a-cerpani/prehled")) {
                // A match runs the usage lookup in this condition's else branch.
                if (!Intrinsics.areEqual(screen, "datavoicesmsusage") && !Intrinsics.areEqual(pathOf, "/muj/utrata-a-vyuctovani/utrata-a-cerpani")) {
                    // A match runs the bills route in this condition's else branch, where the
                    // result depends on prepaid.
                    if (!Intrinsics.areEqual(screen, "bills") && !Intrinsics.areEqual(pathOf, "/muj/utrata-a-vyuctovani/historie-vyuctovani-a-plateb")) {
                        if (Intrinsics.areEqual(screen, "creditinfo")) {
                            // The pending action is stored before the dashboard starts, so it is
                            // already set when any code started by that call reads it.
                            this.pendingAction = PendingAction.OPEN_INFO_CREDIT_DIALOG;
                            IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                        } else if (!Intrinsics.areEqual(screen, "lastbill") && !Intrinsics.areEqual(pathOf, "/muj/utrata-a-vyuctovani/vyuctovani")) {
                            // A match shows the call-history dialog, passing the prepaid flag.
                            if (!Intrinsics.areEqual(screen, "callhistory") && !Intrinsics.areEqual(pathOf, "/muj/utrata-a-vyuctovani/historie-volani")) {
                                // linda, handsetinstalments or the contract path all open
                                // ContractInfoActivity in this condition's else branch.
                                if (!Intrinsics.areEqual(screen, "linda") && !Intrinsics.areEqual(screen, "handsetinstalments") && !Intrinsics.areEqual(pathOf, "/muj/ucet/smlouva-a-splatky")) {
                                    if (Intrinsics.areEqual(screen, "roamingcalc")) {
                                        ActivityNavigator.start(activity, RoamingCalculatorActivity.class, null, 0);
                                    } else if (Intrinsics.areEqual(screen, "settings")) {
                                        ActivityNavigator.start(activity, SettingsActivity.class, null, 0);
                                    } else if (Intrinsics.areEqual(screen, "pushsettings")) {
                                        // pushsettings and settingslogin both open
                                        // SettingsActivity and differ only in the pending action
                                        // they leave.
                                        this.pendingAction = PendingAction.OPEN_PUSH_SETTINGS;
                                        ActivityNavigator.start(activity, SettingsActivity.class, null, 0);
                                    } else if (!Intrinsics.areEqual(screen, "changepass") && (pathOf == null || !StringsKt.contains(pathOf, "muj/ucet/hesla", false))) {
                                        // wsc needs a route parameter. Without one, the key falls
                                        // through every later test to the final else, which
                                        // returns false.
                                        if (Intrinsics.areEqual(screen, "wsc") && paramRoute != null) {
                                            // title may be null; only the route and title vary,
                                            // and the other arguments are fixed.
                                            String title = UriParamReader.getParam(intentUri, "title", true);
                                            WscActivityArgs args = new WscActivityArgs(paramRoute, title, null, null, null, false, false);
                                            ActivityNavigator.start(activity, WscActivity.class, args, 0);
                                        } else if (Intrinsics.areEqual(screen, "internetservices")) {
                                            ActivityNavigator.start(activity, InternetServicesActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "overcharge")) {
                                            // overcharge and supercharger open the same screen as
                                            // internetservices, each leaving its own pending
                                            // action.
                                            this.pendingAction = PendingAction.OPEN_OVERCHARGE;
                                            ActivityNavigator.start(activity, InternetServicesActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "supercharger")) {
                                            this.pendingAction = PendingAction.OPEN_SUPERCHARGER;
                                            ActivityNavigator.start(activity, InternetServicesActivity.class, null, 0);
                                        } else if (pathOf != null && StringsKt.contains(pathOf, "muj/nastaveni-sluzeb/internet", false)) {
                                            if (Intrinsics.areEqual(paramDl, "overcharge_service")) {
                                                this.pendingAction = PendingAction.OPEN_OVERCHARGE;
                                            } else if (Intrinsics.areEqual(paramDl, "supercharger_service")) {
                                                this.pendingAction = PendingAction.OPEN_SUPERCHARGER;
                                            }

                                            ActivityNavigator.start(activity, InternetServicesActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "eshop")) {
                                            ActivityNavigator.start(activity, ShopActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "webchat")) {
                                            ActivityNavigator.start(activity, WebChatActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "shareddatausage")) {
                                            // The usage screen needs the selected service number.
                                            // Without billing details, service item or number,
                                            // nothing opens, yet the method still marks the link
                                            // handled and returns true.
                                            if (billingDetails != null) {
                                                ServiceItem serviceItem = billingDetails.getServiceItem();
                                                if (serviceItem != null) {
                                                    ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                                                    if (serviceNumber != null) {
                                                        ActivityNavigator.start(activity, UsageDetailActivity.class, new UsageActivityArgs(serviceNumber, null), 0);
                                                        Unit unit = Unit.INSTANCE;
                                                    }
                                                }
                                            }
                                        } else if (Intrinsics.areEqual(screen, "onlinepayments")) {
                                            // Amount is parsed as a double and later rounded to an
                                            // Int: 199.5 becomes 200. A non-numeric value such as
                                            // abc gives null, so no amount is passed. roundToInt
                                            // clamps values beyond the Int range.
                                            Double amount;
                                            String amountParam;
                                            if (intentUri != null && (amountParam = UriParamReader.getParam(intentUri, "Amount", true)) != null) {
                                                amount = StringsKt.toDoubleOrNull(amountParam);
                                            } else {
                                                amount = null;
                                            }

                                            String msisdn = intentUri == null ? null : UriParamReader.getParam(intentUri, "MSISDN", true);
                                            String type = intentUri == null ? null : UriParamReader.getParam(intentUri, "Type", true);
                                            // Payment type is decided as follows. Type=prepaid
                                            // (exact and case-sensitive) means prepaid, a missing
                                            // Type falls back to the billing prepaid flag, and any
                                            // other value, e.g. postpaid or Prepaid, means not
                                            // prepaid.
                                            boolean prepaidPayment = Intrinsics.areEqual(type, "prepaid") || type == null && prepaid;
                                            // Without an MSISDN parameter, the selected service's
                                            // number is used. If that is missing too, no dialog
                                            // opens but true is still returned.
                                            if (msisdn == null) {
                                                if (billingDetails != null) {
                                                    ServiceItem serviceItem = billingDetails.getServiceItem();
                                                    if (serviceItem != null) {
                                                        ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                                                        if (serviceNumber != null) {
                                                            msisdn = serviceNumber.getNumber();
                                                        } else {
                                                            msisdn = null;
                                                        }
                                                    } else {
                                                        msisdn = null;
                                                    }
                                                } else {
                                                    msisdn = null;
                                                }
                                            }

                                            if (msisdn != null) {
                                                // Across the three payment branches only the second
                                                // argument differs; the number and amount are
                                                // derived the same way, and the other arguments are
                                                // the same fixed values.
                                                DialogLauncher.INSTANCE.showPayInvoice(
                                                        activity,
                                                        this.dialogService,
                                                        new PayInvoiceBottomSheetDialogFragmentArgs(
                                                                true,
                                                                prepaidPayment,
                                                                msisdn,
                                                                amount != null ? Integer.valueOf(MathKt.roundToInt(amount.doubleValue())) : null,
                                                                null,
                                                                false,
                                                                null,
                                                                false,
                                                                null
                                                        )
                                                );
                                                Unit unit = Unit.INSTANCE;
                                            }
                                        } else if (pathOf != null && StringsKt.contains(pathOf, "muj/utrata-a-vyuctovani/dobijeni", false)) {
                                            Double amount;
                                            String amountParam;
                                            if (intentUri != null && (amountParam = UriParamReader.getParam(intentUri, "Amount", true)) != null) {
                                                amount = StringsKt.toDoubleOrNull(amountParam);
                                            } else {
                                                amount = null;
                                            }

                                            String msisdn = intentUri == null ? null : UriParamReader.getParam(intentUri, "MSISDN", true);
                                            if (msisdn == null) {
                                                if (billingDetails != null) {
                                                    ServiceItem serviceItem = billingDetails.getServiceItem();
                                                    if (serviceItem != null) {
                                                        ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                                                        if (serviceNumber != null) {
                                                            msisdn = serviceNumber.getNumber();
                                                        } else {
                                                            msisdn = null;
                                                        }
                                                    } else {
                                                        msisdn = null;
                                                    }
                                                } else {
                                                    msisdn = null;
                                                }
                                            }

                                            if (msisdn != null) {
                                                DialogLauncher.INSTANCE.showPayInvoice(activity, this.dialogService, new PayInvoiceBottomSheetDialogFragmentArgs(true, true, msisdn, amount != null ? Integer.valueOf(MathKt.roundToInt(amount.doubleValue())) : null, null, false, null, false, null));
                                                Unit unit = Unit.INSTANCE;
                                            }
                                        } else if (pathOf != null && StringsKt.contains(pathOf, "muj/utrata-a-vyuctovani/zaplatit-pres-internet", false) && !prepaid) {
                                            Double amount;
                                            String amountParam;
                                            if (intentUri != null && (amountParam = UriParamReader.getParam(intentUri, "Amount", true)) != null) {
                                                amount = StringsKt.toDoubleOrNull(amountParam);
                                            } else {
                                                amount = null;
                                            }

                                            String msisdn = intentUri == null ? null : UriParamReader.getParam(intentUri, "MSISDN", true);
                                            if (msisdn == null) {
                                                if (billingDetails != null) {
                                                    ServiceItem serviceItem = billingDetails.getServiceItem();
                                                    if (serviceItem != null) {
                                                        ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                                                        if (serviceNumber != null) {
                                                            msisdn = serviceNumber.getNumber();
                                                        } else {
                                                            msisdn = null;
                                                        }
                                                    } else {
                                                        msisdn = null;
                                                    }
                                                } else {
                                                    msisdn = null;
                                                }
                                            }

                                            if (msisdn != null) {
                                                // Passes false as the payment-type argument, in line
                                                // with the guard that lets only non-prepaid users
                                                // reach this branch.
                                                DialogLauncher.INSTANCE.showPayInvoice(activity, this.dialogService, new PayInvoiceBottomSheetDialogFragmentArgs(true, false, msisdn, amount != null ? Integer.valueOf(MathKt.roundToInt(amount.doubleValue())) : null, null, false, null, false, null));
                                                Unit unit = Unit.INSTANCE;
                                            }
                                        } else if (Intrinsics.areEqual(screen, "coveragemap")) {
                                            ActivityNavigator.start(activity, CoverageMapActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "simswap")) {
                                            ActivityNavigator.start(activity, PushSimActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "changelog")) {
                                            ActivityNavigator.start(activity, ChangeLogActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "locatormap")) {
                                            ActivityNavigator.start(activity, StoreMapActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "locatorlist")) {
                                            ActivityNavigator.start(activity, StoreListActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "carecenter")) {
                                            ActivityNavigator.start(activity, CareCenterActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "absencereason")) {
                                            ActivityNavigator.start(activity, OneNetAbsenceReasonActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "welcome")) {
                                            ActivityNavigator.start(activity, OneNetWelcomeActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "gcli")) {
                                            ActivityNavigator.start(activity, OneNetGcliActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "callforwarding")) {
                                            ActivityNavigator.start(activity, OneNetCallForwardingActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "callwaiting")) {
                                            ActivityNavigator.start(activity, OneNetWaitingActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "callbarring")) {
                                            ActivityNavigator.start(activity, OneNetBarringActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "callclir")) {
                                            ActivityNavigator.start(activity, OneNetClirActivity.class, null, 0);
                                        } else if (Intrinsics.areEqual(screen, "mydevice")) {
                                            ActivityNavigator.start(activity, MyDeviceActivity.class, null, 0);
                                        } else if (!Intrinsics.areEqual(screen, "news") && (pathOf == null || !StringsKt.contains(pathOf, "/muj/ucet/zpravy", false))) {
                                            if (Intrinsics.areEqual(screen, "servicerequests")) {
                                                ActivityNavigator.start(activity, ServiceRequestsListActivity.class, null, 0);
                                            } else if (Intrinsics.areEqual(screen, "creditregistrationbilling")) {
                                                ActivityNavigator.start(activity, InvoiceReceivingRegisterActivity.class, null, 0);
                                            } else if (!Intrinsics.areEqual(screen, "roamingservices") && !Intrinsics.areEqual(pathOf, "/muj/nastaveni-sluzeb/zahranici")) {
                                                if (Intrinsics.areEqual(screen, "abroad")) {
                                                    ActivityNavigator.start(activity, RoamingAbroadServicesActivity.class, null, 0);
                                                } else if (Intrinsics.areEqual(screen, "specialoffers")) {
                                                    ActivityNavigator.start(activity, SpecialOffersActivity.class, null, 0);
                                                } else if (Intrinsics.areEqual(screen, "bookanappointment")) {
                                                    ActivityNavigator.start(activity, BookingSelectActivity.class, null, 0);
                                                } else if (Intrinsics.areEqual(screen, "vfapps")) {
                                                    ActivityNavigator.start(activity, AnotherVodafoneAppsActivity.class, null, 0);
                                                } else if (Intrinsics.areEqual(screen, "speedtest")) {
                                                    ActivityNavigator.start(activity, IxnebexSpeedIntroResultActivity.class, null, 0);
                                                } else if (Intrinsics.areEqual(screen, "logout")) {
                                                    // Logout is delegated to the activity, and the link
                                                    // is still marked handled afterwards.
                                                    activity.logout(true);
                                                } else if (Intrinsics.areEqual(screen, "askus")) {
                                                    // askus and convergence follow the dashboard
                                                    // pattern: the pending action is set first, then the
                                                    // dashboard starts as the first activity.
                                                    this.pendingAction = PendingAction.OPEN_CONTACT_US;
                                                    IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                                                } else if (Intrinsics.areEqual(screen, "convergence")) {
                                                    this.pendingAction = PendingAction.OPEN_VIRTUAL_BUNDLE;
                                                    IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                                                } else if (!Intrinsics.areEqual(screen, "myaccount") && !Intrinsics.areEqual(pathOf, "/muj/ucet/zakladni-informace")) {
                                                    if (Intrinsics.areEqual(screen, "dataspeed")) {
                                                        this.pendingAction = PendingAction.OPEN_CHANGE_SPEED_CAP;
                                                        ActivityNavigator.start(activity, InternetServicesActivity.class, null, 0);
                                                    } else if (Intrinsics.areEqual(screen, "postpaidpayments")) {
                                                        ActivityNavigator.start(activity, PaymentHistoryActivity.class, null, 0);
                                                    } else if (!Intrinsics.areEqual(screen, "postpaidreceipts") && !Intrinsics.areEqual(screen, "prepaidreceipts")) {
                                                        if (Intrinsics.areEqual(screen, "specialofferspartners")) {
                                                            this.pendingAction = PendingAction.SHOW_PARTNERS_OFFERS;
                                                            ActivityNavigator.start(activity, SpecialOffersActivity.class, null, 0);
                                                        } else if (Intrinsics.areEqual(screen, "customerinfooptins")) {
                                                            ActivityNavigator.start(activity, OptInActivity.class, null, 0);
                                                        } else if (Intrinsics.areEqual(screen, "speedmeterhistory")) {
                                                            ActivityNavigator.start(activity, IxnebexSpeedHistoryListActivity.class, null, 0);
                                                        } else if (Intrinsics.areEqual(screen, "bookappointmentexpert")) {
                                                            // The two booking keys differ only in the first
                                                            // argument: true for the expert key and false for
                                                            // the company key.
                                                            BookingFormActivityArgs args = new BookingFormActivityArgs(true, null, null);
                                                            ActivityNavigator.start(activity, BookingFormActivity.class, args, 0);
                                                        } else if (Intrinsics.areEqual(screen, "bookappointmentcompany")) {
                                                            BookingFormActivityArgs args = new BookingFormActivityArgs(false, null, null);
                                                            ActivityNavigator.start(activity, BookingFormActivity.class, args, 0);
                                                        } else if (Intrinsics.areEqual(screen, "settingslanguage")) {
                                                            ActivityNavigator.start(activity, SettingsLanguageActivity.class, null, 0);
                                                        } else if (Intrinsics.areEqual(screen, "settingslogin")) {
                                                            this.pendingAction = PendingAction.OPEN_AUTOMATED_LOGIN;
                                                            ActivityNavigator.start(activity, SettingsActivity.class, null, 0);
                                                        } else if (Intrinsics.areEqual(screen, "prepaidcouponcharge")) {
                                                            ActivityNavigator.start(activity, VoucherTopupActivity.class, null, 0);
                                                        } else if (Intrinsics.areEqual(screen, "menumore")) {
                                                            // menumore opens the dashboard with no pending
                                                            // action.
                                                            IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                                                        } else {
                                                            // Unknown screens are not handled; the chat bot only when its feature is on
                                                            if (!Intrinsics.areEqual(screen, "chatbot") || !FeatureFlags.features.isEnabled(FeatureKey.X_BOT)) {
                                                                return false;
                                                            }

                                                            // With the flag on but a language other than Czech,
                                                            // nothing opens and no action is stored. The code
                                                            // still falls through to mark the link handled and
                                                            // return true.
                                                            if (this.languageService.isCzech()) {
                                                                this.pendingAction = PendingAction.OPEN_CHAT_BOT;
                                                                IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                                                            }
                                                        }
                                                    } else {
                                                        ActivityNavigator.start(activity, PaymentReceiptHistoryActivity.class, null, 0);
                                                    }
                                                } else {
                                                    this.pendingAction = PendingAction.OPEN_MY_ACCOUNT_DIALOG;
                                                    IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                                                }
                                            } else {
                                                ActivityNavigator.start(activity, RoamingServicesActivity.class, null, 0);
                                            }
                                        } else {
                                            // The news id comes from the Id parameter, or from the
                                            // news parameter when Id is absent. With neither, null
                                            // is passed to create.
                                            String newsId = null;
                                            String idParam = intentUri == null ? null : UriParamReader.getParam(intentUri, "Id", true);
                                            if (idParam == null) {
                                                if (intentUri != null) {
                                                    newsId = UriParamReader.getParam(intentUri, "news", true);
                                                }
                                            } else {
                                                newsId = idParam;
                                            }

                                            ActivityNavigator.start(activity, NewsListActivity.class, NewsListActivityArgs.Companion.create(newsId), 0);
                                        }
                                    } else {
                                        ActivityNavigator.start(activity, ChangePasswordActivity.class, null, 0);
                                    }
                                } else {
                                    ActivityNavigator.start(activity, ContractInfoActivity.class, null, 0);
                                }
                            } else {
                                DialogNavigatorKt.showCallHistory(activity, this.dialogService, prepaid);
                            }
                        } else {
                            this.pendingAction = PendingAction.OPEN_LAST_INVOICE;
                            IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                        }
                    } else if (prepaid) {
                        IntentUtils.INSTANCE.startFirstActivity(activity, MVA10DashboardActivity.class);
                    } else if (billingDetails != null) {
                        PrivTypeJson privType = billingDetails.getPrivType();
                        if (privType != null) {
                            DialogNavigatorKt.showPrivDialog(activity, this.dialogService, privType, prepaid);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                } else {
                    // Finds the first entry in getServiceItems whose service number equals the
                    // selected item's, and reads its subscription type. No billing details, no
                    // items or no match leave the type null, which counts as neither VTV nor FIX.
                    // areEqual treats two nulls as equal, so with no selected item an entry with a
                    // null number matches.
                    ArrayList<SubscriptionTypeJson> vtvAndFixTypes = CollectionsKt.arrayListOf(SubscriptionTypeJson.VTV, SubscriptionTypeJson.FIX);
                    SubscriptionTypeJson subscriptionType = null;
                    if (billingDetails != null) {
                        Iterable serviceItems = billingDetails.getServiceItems();
                        if (serviceItems != null) {
                            Iterator iterator = serviceItems.iterator();
                            ServiceItem currentItem = null;
                            while (iterator.hasNext()) {
                                ServiceItem serviceItem = (ServiceItem)iterator.next();
                                ServiceNumber itemNumber = serviceItem.getServiceNumber();
                                ServiceItem selectedItem = billingDetails.getServiceItem();
                                if (Intrinsics.areEqual(itemNumber, selectedItem == null ? null : selectedItem.getServiceNumber())) {
                                    currentItem = serviceItem;
                                    break;
                                }
                            }

                            if (currentItem != null) {
                                subscriptionType = currentItem.getSubscriptionType();
                            }
                        }
                    }

                    // Types other than VTV and FIX, null included, open OneServicesActivity with
                    // the usage pending action and the selected number, which may be null. VTV and
                    // FIX open the usage detail screen only when a selected service number exists.
                    if (!CollectionsKt.contains(vtvAndFixTypes, subscriptionType)) {
                        this.pendingAction = PendingAction.OPEN_ONE_SERVICES_USAGE;
                        String number = null;
                        if (billingDetails != null) {
                            ServiceItem serviceItem = billingDetails.getServiceItem();
                            if (serviceItem != null) {
                                ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                                if (serviceNumber != null) {
                                    number = serviceNumber.getNumber();
                                }
                            }
                        }

                        ActivityNavigator.start(activity, OneServicesActivity.class, new OneServicesActivityArgs(number, null), 0);
                    } else if (billingDetails != null) {
                        ServiceItem serviceItem = billingDetails.getServiceItem();
                        if (serviceItem != null) {
                            ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                            if (serviceNumber != null) {
                                ActivityNavigator.start(activity, UsageDetailActivity.class, new UsageActivityArgs(serviceNumber, null), 0);
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                    }
                }
            } else {
                // Current spending stores its pending action, then opens BillOverviewActivity
                // rather than the dashboard.
                this.pendingAction = PendingAction.OPEN_CURRENT_SPENDING;
                ActivityNavigator.start(activity, BillOverviewActivity.class, null, 0);
            }
        } else {
            // The same lookup as in the usage route, but this branch sets no pending action.
            ArrayList<SubscriptionTypeJson> vtvAndFixTypes = CollectionsKt.arrayListOf(SubscriptionTypeJson.VTV, SubscriptionTypeJson.FIX);
            SubscriptionTypeJson subscriptionType = null;
            if (billingDetails != null) {
                Iterable serviceItems = billingDetails.getServiceItems();
                if (serviceItems != null) {
                    Iterator iterator = serviceItems.iterator();
                    ServiceItem currentItem = null;
                    while (iterator.hasNext()) {
                        ServiceItem serviceItem = (ServiceItem)iterator.next();
                        ServiceNumber itemNumber = serviceItem.getServiceNumber();
                        ServiceItem selectedItem = billingDetails.getServiceItem();
                        if (Intrinsics.areEqual(itemNumber, selectedItem == null ? null : selectedItem.getServiceNumber())) {
                            currentItem = serviceItem;
                            break;
                        }
                    }

                    if (currentItem != null) {
                        subscriptionType = currentItem.getSubscriptionType();
                    }
                }
            }

            // VTV and FIX subscriptions open MyServicesDetailActivity without arguments. Every
            // other type, null included, opens OneServicesActivity with the selected number or
            // null.
            if (!CollectionsKt.contains(vtvAndFixTypes, subscriptionType)) {
                String number = null;
                if (billingDetails != null) {
                    ServiceItem serviceItem = billingDetails.getServiceItem();
                    if (serviceItem != null) {
                        ServiceNumber serviceNumber = serviceItem.getServiceNumber();
                        if (serviceNumber != null) {
                            number = serviceNumber.getNumber();
                        }
                    }
                }

                ActivityNavigator.start(activity, OneServicesActivity.class, new OneServicesActivityArgs(number, null), 0);
            } else {
                ActivityNavigator.start(activity, MyServicesDetailActivity.class, null, 0);
            }
        }

        // Reached by every branch that does not return early, including those that opened nothing
        // because data was missing.
        this.persistence.setHandled(true);
        return true;
    }

    /**
     * Prefix and substring tests over link strings. Every test is case-sensitive and returns false
     * for null.
     */
    public static final class UrlMatcher {
        public UrlMatcher() {
        }

        /**
         * Converts the Uri to its string form and applies the app URL test to it.
         */
        public final boolean matchesUri(@NonNull Uri uri) {
            return matchesAppUrl(uri.toString());
        }

        /**
         * Accepts the custom app-scheme prefix, either of the two web-site prefixes, or any care
         * URL. Example: the site address with or without www matches, but the same address with an
         * uppercase scheme does not.
         */
        public final boolean matchesAppUrl(@Nullable String url) {
            return url == null ? false : StringsKt.startsWith(url, "app://com.evnorix.vodafone", false)
                    || StringsKt.startsWith(url, "https://carrier.example/", false)
                    || StringsKt.startsWith(url, "https://www.carrier.example/", false)
                    || matchesCareUrl(url);
        }

        /**
         * Accepts the first prefix, or any string beginning with selfservice, such as a link using
         * a scheme of that name.
         */
        public final boolean matchesCareUrl(@Nullable String url) {
            return url == null ? false :
                    StringsKt.startsWith(url, "https://selfservice.page.link", false)
                            || StringsKt.startsWith(url, "selfservice", false);
        }

        /**
         * True only for a URL starting with one of the two web-site prefixes that also contains
         * both app_version and hide_hf anywhere, e.g. as parameter names. Either substring alone
         * gives false.
         */
        public final boolean matchesPromoUrl(@Nullable String url) {
            boolean matches;
            if (url == null) {
                matches = false;
            } else {
                matches = false;
                if (StringsKt.startsWith(url, "https://carrier.example/", false)
                        || StringsKt.startsWith(url, "https://www.carrier.example/", false)) {
                    matches = StringsKt.contains(url, "app_version", false)
                            && StringsKt.contains(url, "hide_hf", false);
                }
            }

            return matches;
        }
    }
}
