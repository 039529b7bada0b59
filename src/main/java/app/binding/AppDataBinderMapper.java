/*
 * Maps Android layout resource ids to data binding classes for this module's layouts, and supplies
 * the lookup tables that the data binding runtime queries. A call to getDataBinder turns an
 * R.layout id into a dense internal id through layoutIds and checks that the inflated root view
 * carries a tag. It then hands off to one of five internalGetViewDataBinding helpers, chosen by
 * which block of fifty the internal id falls in. That helper compares the tag with the one string
 * expected for that layout, and either constructs the matching binding class or throws
 * IllegalArgumentException. getLayoutId runs the other way, from a tag string back to an R.layout
 * id, convertBrIdToString names binding-variable ids, and collectDependencies lists three further
 * mappers. All tables are static and filled by static initializers, so they are ready before the
 * first lookup and are shared by every instance.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.evnorix.vodafone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.databinding.ActivityCustomerInfoBinding;
import app.ui.databinding.ActivityInvoiceBreakdownDetailBinding;
import app.ui.databinding.ActivityPrepaidBillBinding;
import app.ui.databinding.ApplicationServicesViewBinding;
import app.ui.databinding.DialogFragmentPayerListInfoBinding;
import app.ui.databinding.FragmentCustomerIdentityBottomSheetBinding;
import app.ui.databinding.FragmentPostponePaymentBottomSheetBinding;
import app.ui.databinding.FragmentWeakPasswordBottomSheetBinding;
import app.ui.databinding.ItemShareDataUsageBinding;
import app.ui.databinding.LayoutBillOverviewLinkItemBinding;
import app.ui.databinding.LayoutInstallationAddressItemBinding;
import app.ui.databinding.LayoutPaymentReceiptHistoryItemBinding;
import app.ui.databinding.ModemDetailActivityBinding;
import app.ui.databinding.OneServicesSecondTabBinding;
import app.ui.databinding.UsageListActivityBinding;
import app.ui.databinding.ActivityAccountSelectionBinding;
import app.ui.databinding.ActivityAccountSelectionSubscriptionsBinding;
import app.ui.databinding.ActivityDefaultRoleBinding;
import app.ui.databinding.ActivityInvoiceReceivingRegisterBinding;
import app.ui.databinding.ActivityQualtricsBinding;
import app.ui.databinding.BannerItemBindingImpl;
import app.ui.databinding.ESimCardsLayoutBinding;
import app.ui.databinding.FragmentEsimForDiffDeviceBinding;
import app.ui.databinding.FragmentPrimaCredentialsBottomSheetBinding;
import app.ui.databinding.FragmentWrongCredentialsBottomSheetBinding;
import app.ui.databinding.ItemShimmerPrimaryCardBinding;
import app.ui.databinding.LayoutBillOverviewPaymentItemBinding;
import app.ui.databinding.LayoutInvoiceBreakdownDetailUsageBinding;
import app.ui.databinding.LayoutPrepaidBillCustomerBinding;
import app.ui.databinding.ModemDetailCardBinding;
import app.ui.databinding.OptInsItemBinding;
import app.ui.databinding.UsageListCardItemBinding;
import app.ui.databinding.ActivityActionBarBindingImpl;
import app.ui.databinding.ActivityDefaultRoleSubscriptionsBinding;
import app.ui.databinding.ActivityMyDeviceBinding;
import app.ui.databinding.ActivityReclamationBinding;
import app.ui.databinding.BillingPrimaryCardBinding;
import app.ui.databinding.EioDetailItemBinding;
import app.ui.databinding.FragmentHboCredentialsBottomSheetBinding;
import app.ui.databinding.FragmentReadModeBottomBinding;
import app.ui.databinding.IconWithBadgeBinding;
import app.ui.databinding.ItemShimmerSecondaryCardBinding;
import app.ui.databinding.LayoutBillOverviewSmartOverviewInvoiceItemBinding;
import app.ui.databinding.LayoutInvoiceBreakdownDetailUsageItemBinding;
import app.ui.databinding.LayoutRegularPaymentBinding;
import app.ui.databinding.ModemDetailCardLoaderBinding;
import app.ui.databinding.PrimarySmallCardBinding;
import app.ui.databinding.UsagePrimaryCardBinding;
import app.ui.databinding.ActivityBillOverviewBinding;
import app.ui.databinding.ActivityESimEidInfoBinding;
import app.ui.databinding.ActivityNewsDetailBinding;
import app.ui.databinding.ActivityServiceRequestsDetailBinding;
import app.ui.databinding.BottomSheetHeaderBinding;
import app.ui.databinding.EioErrorItemBindingImpl;
import app.ui.databinding.FragmentLoginTooManyAttemptsBottomSheetBinding;
import app.ui.databinding.FragmentRefreshFailVtvBottomSheetBinding;
import app.ui.databinding.ItemApplicationServiceBindingImpl;
import app.ui.databinding.ItemShimmerSmallCardBindingImpl;
import app.ui.databinding.LayoutBillRetrieverBannerViewBinding;
import app.ui.databinding.LayoutInvoiceBreakdownHeaderItemBinding;
import app.ui.databinding.LayoutSettingsCustomizationBinding;
import app.ui.databinding.Mva10ActivityDashboardBinding;
import app.ui.databinding.ServiceRequestListItemBindingImpl;
import app.ui.databinding.UsagePrimaryCardNotLoggedBinding;
import app.ui.databinding.ActivityESimWelcomeBinding;
import app.ui.databinding.ActivityNewsListBindingImpl;
import app.ui.databinding.ActivityServiceRequestsListBindingImpl;
import app.ui.databinding.CardViewpagerLayoutBinding;
import app.ui.databinding.EsimPurchaseStepFourBinding;
import app.ui.databinding.FragmentLogoutBottomSheetBinding;
import app.ui.databinding.FragmentRefreshSuccessVtvBottomSheetBinding;
import app.ui.databinding.ItemConnectedAccountBinding;
import app.ui.databinding.ItemTvChannelLogoBinding;
import app.ui.databinding.LayoutBillingCreditItemBinding;
import app.ui.databinding.ActivityBillOverviewInactiveUserBinding;
import app.ui.databinding.LayoutInvoiceBreakdownPaymentBreakdownBinding;
import app.ui.databinding.LayoutSettingsGatewayBinding;
import app.ui.databinding.MvaLayoutAppbarBinding;
import app.ui.databinding.SipoBillingItemBinding;
import app.ui.databinding.UsageProgressItemBinding;
import app.ui.databinding.ActivityEsimOnboardingBinding;
import app.ui.databinding.ActivityOnboardingCookiesConsentBinding;
import app.ui.databinding.ActivitySettingsAutomatedLoginBinding;
import app.ui.databinding.CreditHistoryActivityBinding;
import app.ui.databinding.EsimPurchaseStepOneBinding;
import app.ui.databinding.FragmentMiniAddonsBottomSheetBinding;
import app.ui.databinding.FragmentRefreshVtvBottomSheetBinding;
import app.ui.databinding.ItemCreditHistoryBinding;
import app.ui.databinding.ItemVtvDeviceBinding;
import app.ui.databinding.LayoutButtonWithArrowBinding;
import app.ui.databinding.ActivityBillOverviewPayersListBinding;
import app.ui.databinding.LayoutInvoiceBreakdownUsageBinding;
import app.ui.databinding.LayoutSettingsLoginBinding;
import app.ui.databinding.MyAccountRecyclerItemBinding;
import app.ui.databinding.SipoPaymentBottomSheetBinding;
import app.ui.databinding.ViewNavigationBackgroundBinding;
import app.ui.databinding.ActivityEsimPurchaseBinding;
import app.ui.databinding.ActivityOnboardingPermissionsConsentBinding;
import app.ui.databinding.ActivitySettingsBinding;
import app.ui.databinding.CreditStatusBottomSheetBindingImpl;
import app.ui.databinding.EsimPurchaseStepThreeBindingImpl;
import app.ui.databinding.FragmentMultiDeviceDelayBottomSheetBinding;
import app.ui.databinding.FragmentSimpleGeneralBottomSheetBinding;
import app.ui.databinding.ItemDashboardPrimaryItemsBinding;
import app.ui.databinding.ItemVtvSetTopBoxBinding;
import app.ui.databinding.LayoutContractInfoItemBinding;
import app.ui.databinding.ActivityChangePasswordBinding;
import app.ui.databinding.LayoutInvoiceBreakdownUsageItemBinding;
import app.ui.databinding.LayoutSettingsPrivacyBinding;
import app.ui.databinding.MyServicesCardConfigurableItemBindingImpl;
import app.ui.databinding.SmsVerificationInfoBottomSheetBindingImpl;
import app.ui.databinding.ViewNavigationButtonBinding;
import app.ui.databinding.ActivityEsimSettingsBinding;
import app.ui.databinding.ActivityOnboardingPersonalisedOffersConsentBinding;
import app.ui.databinding.ActivitySettingsLanguageBinding;
import app.ui.databinding.CurrentSpendingPayerItemBindingImpl;
import app.ui.databinding.EsimPurchaseStepTwoBindingImpl;
import app.ui.databinding.FragmentNumberSelectorBottomSheetBinding;
import app.ui.databinding.FragmentCytarioConfirmationDialogBinding;
import app.ui.databinding.ItemDashboardSecondarySectionBinding;
import app.ui.databinding.LayoutAppbarBinding;
import app.ui.databinding.LayoutCurrentSpendingItemBinding;
import app.ui.databinding.ActivityChangePasswordTypeBinding;
import app.ui.databinding.LayoutInvoicePaymentBinding;
import app.ui.databinding.LayoutTickItemBinding;
import app.ui.databinding.MyServicesCardReadOnlyItemBindingImpl;
import app.ui.databinding.SpeedOtherProductCardItemBindingImpl;
import app.ui.databinding.ViewVtvDevicesBinding;
import app.ui.databinding.ActivityHandsetContractDetailBinding;
import app.ui.databinding.ActivityOnlyDigiBinding;
import app.ui.databinding.ActivitySettingsWidgetBinding;
import app.ui.databinding.CustomerInfoCustomerItemBinding;
import app.ui.databinding.EsimSettingsEmptyLayoutBinding;
import app.ui.databinding.FragmentOnlinePaymentFailedBottomSheetBinding;
import app.ui.databinding.FragmentCytarioDialogBinding;
import app.ui.databinding.ItemHowToPayBinding;
import app.ui.databinding.LayoutBillExupcMigrationItemBinding;
import app.ui.databinding.LayoutHandsetContractDetailContractItemBinding;
import app.ui.databinding.ActivityChangeVtvPinBinding;
import app.ui.databinding.LayoutLanguageItemBinding;
import app.ui.databinding.ListitemDeviceInfoBinding;
import app.ui.databinding.MyServicesDetailActivityBinding;
import app.ui.databinding.StepperViewBinding;
import app.ui.databinding.ViewVtvSecurityCodeBinding;
import app.ui.databinding.ActivityContractInfoBinding;
import app.ui.databinding.ActivityHandsetContractsBinding;
import app.ui.databinding.ActivityOptinBinding;
import app.ui.databinding.ActivitySettingsWidgetSubscriptionsBinding;
import app.ui.databinding.CustomerInfoPayerItemBinding;
import app.ui.databinding.EsimTransferParentLayoutBinding;
import app.ui.databinding.FragmentOnlinePaymentSuccessBottomSheetBinding;
import app.ui.databinding.FragmentTobiBottomSheetBinding;
import app.ui.databinding.ItemPasswordTypeBinding;
import app.ui.databinding.LayoutBillOverviewCreditNoteBinding;
import app.ui.databinding.LayoutHandsetContractDetailInstallmentItemBinding;
import app.ui.databinding.LayoutMenuItemBinding;
import app.ui.databinding.ListitemFormButtonBinding;
import app.ui.databinding.MyServicesRecyclerItemBinding;
import app.ui.databinding.SwipeEsimAdapterPageBinding;
import app.ui.databinding.ViewVtvSetTopBoxBinding;
import app.ui.databinding.ActivityHowToPayBinding;
import app.ui.databinding.ActivityOutageBinding;
import app.ui.databinding.ActivityShareDataUsageBinding;
import app.ui.databinding.DashboardMenuListItemBinding;
import app.ui.databinding.EsimTransferStepOneBinding;
import app.ui.databinding.FragmentPasswordRecoverySuccessBinding;
import app.ui.databinding.FragmentVoyoCredentialsBottomSheetBinding;
import app.ui.databinding.ItemRoleBinding;
import app.ui.databinding.LayoutBillOverviewHeaderItemBinding;
import app.ui.databinding.LayoutHandsetContractItemBinding;
import app.ui.databinding.ActivityCurrentSpendingDetailBinding;
import app.ui.databinding.LayoutMessageItemBinding;
import app.ui.databinding.ListitemLabelValueBinding;
import app.ui.databinding.OneServicesActivityBinding;
import app.ui.databinding.SwipeTransferEsimAdapterPageBinding;
import app.ui.databinding.ActivityInstallationAddressBinding;
import app.ui.databinding.ActivityPaymentHistoryBinding;
import app.ui.databinding.ActivityTermsAndConditionsBinding;
import app.ui.databinding.DashboardNavigationMyServicesBottomSheetBinding;
import app.ui.databinding.FormKeyValueInvoicePayMessageBinding;
import app.ui.databinding.FragmentPayByQrSheetBinding;
import app.ui.databinding.FragmentVtvExpansionPackageBottomSheetBinding;
import app.ui.databinding.ItemRoleSubscriptionBinding;
import app.ui.databinding.LayoutBillOverviewInCreationViewBinding;
import app.ui.databinding.LayoutHardwareRentalItemBinding;
import app.ui.databinding.ActivityCurrentSpendingMultiplePayersBinding;
import app.ui.databinding.LayoutPaymentHistoryItemBinding;
import app.ui.databinding.ListitemSectionBinding;
import app.ui.databinding.OneServicesBannerBinding;
import app.ui.databinding.UsageDetailActivityBinding;
import app.ui.databinding.CurrentSpendingOnePayerBindingImpl;
import app.ui.databinding.ActivityInvoiceBreakdownBinding;
import app.ui.databinding.ActivityPaymentReceiptHistoryBinding;
import app.ui.databinding.ActivityUpcPaymentsHistoryBinding;
import app.ui.databinding.DialogFragmentFirstTimeSubscriberPickerBinding;
import app.ui.databinding.FormKeyValuePastBillBinding;
import app.ui.databinding.FragmentPayInvoiceBottomSheetBinding;
import app.ui.databinding.FragmentVtvPasswRecoveryBottomSheetBinding;
import app.ui.databinding.ItemSettingWidgetMsisdnSubscriptionBinding;
import app.ui.databinding.LayoutBillOverviewInvoiceItemBinding;
import app.ui.databinding.LayoutIconLabelAmountItemBinding;
import app.ui.databinding.LayoutPaymentItemBinding;
import app.ui.databinding.LoadingLayoutBindingImpl;
import app.ui.databinding.OneServicesFirstTabBindingImpl;
import app.ui.databinding.UsageItemSectionBindingImpl;

import shared.ui.kit.KitDataBinderMapper;
import shared.ui.kit.widgets.WidgetsDataBinderMapper;

/**
 * Holds no instance state, so every instance behaves the same. For a layout to stay bindable, five
 * things must agree: a unique internal id constant, a layoutIds entry, a case in the helper that
 * owns the id's block, a case label in the matching group of getDataBinder, and an
 * InnerLayoutIdLookup entry whose key equals the tag string that the helper tests.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Internal ids run from 1 to 205 with no gaps and no repeats, and zero is never used.
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
     * mapper does not handle. The dispatcher groups these values into consecutive blocks: 1 to 50,
     * 51 to 100, 101 to 150, 151 to 200, and 201 to 205.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTSELECTION = 1;
    /**
     * Ids 1 and 2 belong to a layout and its _subscriptions variant. Paired variants like this,
     * also at 15 and 16 and at 48 and 49, are separate layouts, each with its own id, tag and
     * binding class.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTSELECTIONSUBSCRIPTIONS = 2;
    private static final int LAYOUT_ACTIVITYACTIONBAR = 3;
    /**
     * Ids 4 to 6 are the bill overview activity and two variants of it. Each has its own tag
     * literal, and the checks compare whole strings, so the shared prefix never lets one pass
     * another's check.
     */
    private static final int LAYOUT_ACTIVITYBILLOVERVIEW = 4;
    private static final int LAYOUT_ACTIVITYBILLOVERVIEWINACTIVEUSER = 5;
    private static final int LAYOUT_ACTIVITYBILLOVERVIEWPAYERSLIST = 6;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORDTYPE = 8;
    private static final int LAYOUT_ACTIVITYCHANGEVTVPIN = 9;
    private static final int LAYOUT_ACTIVITYCONTRACTINFO = 10;
    private static final int LAYOUT_ACTIVITYCURRENTSPENDINGDETAIL = 11;
    private static final int LAYOUT_ACTIVITYCURRENTSPENDINGMULTIPLEPAYERS = 12;
    /**
     * Id 13 is keyed by R.layout.activity_current_spending_one_payer. The class built for it has
     * no Activity prefix (CurrentSpendingOnePayerBindingImpl), so searching by the layout name
     * alone will not find the class.
     */
    private static final int LAYOUT_ACTIVITYCURRENTSPENDINGONEPAYER = 13;
    private static final int LAYOUT_ACTIVITYCUSTOMERINFO = 14;
    private static final int LAYOUT_ACTIVITYDEFAULTROLE = 15;
    private static final int LAYOUT_ACTIVITYDEFAULTROLESUBSCRIPTIONS = 16;
    private static final int LAYOUT_ACTIVITYESIMEIDINFO = 17;
    private static final int LAYOUT_ACTIVITYESIMWELCOME = 18;
    private static final int LAYOUT_ACTIVITYESIMONBOARDING = 19;
    private static final int LAYOUT_ACTIVITYESIMPURCHASE = 20;
    private static final int LAYOUT_ACTIVITYESIMSETTINGS = 21;
    private static final int LAYOUT_ACTIVITYHANDSETCONTRACTDETAIL = 22;
    private static final int LAYOUT_ACTIVITYHANDSETCONTRACTS = 23;
    private static final int LAYOUT_ACTIVITYHOWTOPAY = 24;
    private static final int LAYOUT_ACTIVITYINSTALLATIONADDRESS = 25;
    private static final int LAYOUT_ACTIVITYINVOICEBREAKDOWN = 26;
    private static final int LAYOUT_ACTIVITYINVOICEBREAKDOWNDETAIL = 27;
    private static final int LAYOUT_ACTIVITYINVOICERECEIVINGREGISTER = 28;
    private static final int LAYOUT_ACTIVITYMYDEVICE = 29;
    private static final int LAYOUT_ACTIVITYNEWSDETAIL = 30;
    private static final int LAYOUT_ACTIVITYNEWSLIST = 31;
    private static final int LAYOUT_ACTIVITYONBOARDINGCOOKIESCONSENT = 32;
    private static final int LAYOUT_ACTIVITYONBOARDINGPERMISSIONSCONSENT = 33;
    private static final int LAYOUT_ACTIVITYONBOARDINGPERSONALISEDOFFERSCONSENT = 34;
    private static final int LAYOUT_ACTIVITYONLYDIGI = 35;
    private static final int LAYOUT_ACTIVITYOPTIN = 36;
    private static final int LAYOUT_ACTIVITYOUTAGE = 37;
    private static final int LAYOUT_ACTIVITYPAYMENTHISTORY = 38;
    private static final int LAYOUT_ACTIVITYPAYMENTRECEIPTHISTORY = 39;
    private static final int LAYOUT_ACTIVITYPREPAIDBILL = 40;
    private static final int LAYOUT_ACTIVITYQUALTRICS = 41;
    private static final int LAYOUT_ACTIVITYRECLAMATION = 42;
    private static final int LAYOUT_ACTIVITYSERVICEREQUESTSDETAIL = 43;
    private static final int LAYOUT_ACTIVITYSERVICEREQUESTSLIST = 44;
    private static final int LAYOUT_ACTIVITYSETTINGS = 45;
    private static final int LAYOUT_ACTIVITYSETTINGSAUTOMATEDLOGIN = 46;
    private static final int LAYOUT_ACTIVITYSETTINGSLANGUAGE = 47;
    private static final int LAYOUT_ACTIVITYSETTINGSWIDGET = 48;
    private static final int LAYOUT_ACTIVITYSETTINGSWIDGETSUBSCRIPTIONS = 49;
    /**
     * Id 50 closes the first block. The label group that routes ids to internalGetViewDataBinding1
     * ends with this constant, so renumbering it means moving its case and its label together.
     */
    private static final int LAYOUT_ACTIVITYSHAREDATAUSAGE = 50;
    /**
     * Id 51 opens the second block. internalGetViewDataBinding2 serves it and every id up to 100.
     */
    private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 51;
    private static final int LAYOUT_ACTIVITYUPCPAYMENTSHISTORY = 52;
    /**
     * Id 53 is the first constant whose layout is not an activity_ layout. From here on the kinds
     * of layout mix freely, and nothing in dispatch depends on a layout's kind, only on its
     * number.
     */
    private static final int LAYOUT_APPLICATIONSERVICESVIEW = 53;
    private static final int LAYOUT_BANNERITEM = 54;
    private static final int LAYOUT_BILLINGPRIMARYCARD = 55;
    private static final int LAYOUT_BOTTOMSHEETHEADER = 56;
    private static final int LAYOUT_CARDVIEWPAGERLAYOUT = 57;
    private static final int LAYOUT_CREDITHISTORYACTIVITY = 58;
    private static final int LAYOUT_CREDITSTATUSBOTTOMSHEET = 59;
    private static final int LAYOUT_CURRENTSPENDINGPAYERITEM = 60;
    private static final int LAYOUT_CUSTOMERINFOCUSTOMERITEM = 61;
    private static final int LAYOUT_CUSTOMERINFOPAYERITEM = 62;
    private static final int LAYOUT_DASHBOARDMENULISTITEM = 63;
    private static final int LAYOUT_DASHBOARDNAVIGATIONMYSERVICESBOTTOMSHEET = 64;
    private static final int LAYOUT_DIALOGFRAGMENTFIRSTTIMESUBSCRIBERPICKER = 65;
    private static final int LAYOUT_DIALOGFRAGMENTPAYERLISTINFO = 66;
    private static final int LAYOUT_ESIMCARDSLAYOUT = 67;
    private static final int LAYOUT_EIODETAILITEM = 68;
    private static final int LAYOUT_EIOERRORITEM = 69;
    private static final int LAYOUT_ESIMPURCHASESTEPFOUR = 70;
    private static final int LAYOUT_ESIMPURCHASESTEPONE = 71;
    private static final int LAYOUT_ESIMPURCHASESTEPTHREE = 72;
    private static final int LAYOUT_ESIMPURCHASESTEPTWO = 73;
    private static final int LAYOUT_ESIMSETTINGSEMPTYLAYOUT = 74;
    private static final int LAYOUT_ESIMTRANSFERPARENTLAYOUT = 75;
    private static final int LAYOUT_ESIMTRANSFERSTEPONE = 76;
    private static final int LAYOUT_FORMKEYVALUEINVOICEPAYMESSAGE = 77;
    private static final int LAYOUT_FORMKEYVALUEPASTBILL = 78;
    /**
     * Ids 79 to 106 are fragment layouts and span the boundary at 100. The fragment layouts are
     * therefore split between internalGetViewDataBinding2 and internalGetViewDataBinding3.
     */
    private static final int LAYOUT_FRAGMENTCUSTOMERIDENTITYBOTTOMSHEET = 79;
    private static final int LAYOUT_FRAGMENTESIMFORDIFFDEVICE = 80;
    private static final int LAYOUT_FRAGMENTHBOCREDENTIALSBOTTOMSHEET = 81;
    private static final int LAYOUT_FRAGMENTLOGINTOOMANYATTEMPSBOTTOMSHEET = 82;
    private static final int LAYOUT_FRAGMENTLOGOUTBOTTOMSHEET = 83;
    private static final int LAYOUT_FRAGMENTMINIADDONSBOTTOMSHEET = 84;
    private static final int LAYOUT_FRAGMENTMULTIDEVICEDELAYBOTTOMSHEET = 85;
    private static final int LAYOUT_FRAGMENTNUMBERSELECTORBOTTOMSHEET = 86;
    private static final int LAYOUT_FRAGMENTONLINEPAYMENTFAILEDBOTTOMSHEET = 87;
    private static final int LAYOUT_FRAGMENTONLINEPAYMENTSUCCESSBOTTOMSHEET = 88;
    private static final int LAYOUT_FRAGMENTPASSWORDRECOVERYSUCCESS = 89;
    private static final int LAYOUT_FRAGMENTPAYBYQRSHEET = 90;
    private static final int LAYOUT_FRAGMENTPAYINVOICEBOTTOMSHEET = 91;
    private static final int LAYOUT_FRAGMENTPOSTPONEPAYMENTBOTTOMSHEET = 92;
    private static final int LAYOUT_FRAGMENTPRIMACREDENTIALSBOTTOMSHEET = 93;
    private static final int LAYOUT_FRAGMENTREADMODEBOTTOM = 94;
    private static final int LAYOUT_FRAGMENTREFRESHFAILVTVBOTTOMSHEET = 95;
    private static final int LAYOUT_FRAGMENTREFRESHSUCCESSVTVBOTTOMSHEET = 96;
    private static final int LAYOUT_FRAGMENTREFRESHVTVBOTTOMSHEET = 97;
    private static final int LAYOUT_FRAGMENTSIMPLEGENERALBOTTOMSHEET = 98;
    /**
     * The constants at 99 and 100 have names that differ from the layouts they are keyed by in
     * layoutIds and from the bindings their cases build. Lookups use only the numeric value, so
     * these names play no part in which class is returned.
     */
    private static final int LAYOUT_FRAGMENTSPEEDBOOSTERCONFIRMATIONDIALOG = 99;
    /**
     * Id 100 closes the second block and is the last label in the group that calls
     * internalGetViewDataBinding2.
     */
    private static final int LAYOUT_FRAGMENTSPEEDBOOSTERDIALOG = 100;
    /**
     * Id 101 opens the third block, which internalGetViewDataBinding3 handles up to id 150.
     */
    private static final int LAYOUT_FRAGMENTTOBIBOTTOMSHEET = 101;
    private static final int LAYOUT_FRAGMENTVOYOCREDENTIALSBOTTOMSHEET = 102;
    private static final int LAYOUT_FRAGMENTVTVEXPANSIONPACKAGEBOTTOMSHEET = 103;
    private static final int LAYOUT_FRAGMENTVTVPASSWRECOVERYBOTTOMSHEET = 104;
    private static final int LAYOUT_FRAGMENTWEAKPASSWORDBOTTOMSHEET = 105;
    private static final int LAYOUT_FRAGMENTWRONGCREDENTIALSBOTTOMSHEET = 106;
    private static final int LAYOUT_ICONWITHBADGE = 107;
    /**
     * Ids 108 to 124 are item_ layouts, and all of them sit inside the third block.
     */
    private static final int LAYOUT_ITEMAPPLICATIONSERVICE = 108;
    private static final int LAYOUT_ITEMCONNECTEDACCOUNT = 109;
    private static final int LAYOUT_ITEMCREDITHISTORY = 110;
    private static final int LAYOUT_ITEMDASHBOARDPRIMARYITEMS = 111;
    private static final int LAYOUT_ITEMDASHBOARDSECONDARYSECTION = 112;
    private static final int LAYOUT_ITEMHOWTOPAY = 113;
    private static final int LAYOUT_ITEMPASSWORDTYPE = 114;
    private static final int LAYOUT_ITEMROLE = 115;
    private static final int LAYOUT_ITEMROLESUBSCRIPTION = 116;
    private static final int LAYOUT_ITEMSETTINGWIDGETMSISDNSUBSCRIPTION = 117;
    private static final int LAYOUT_ITEMSHAREDATAUSAGE = 118;
    private static final int LAYOUT_ITEMSHIMMERPRIMARYCARD = 119;
    private static final int LAYOUT_ITEMSHIMMERSECONDARYCARD = 120;
    private static final int LAYOUT_ITEMSHIMMERSMALLCARD = 121;
    private static final int LAYOUT_ITEMTVCHANNELLOGO = 122;
    private static final int LAYOUT_ITEMVTVDEVICE = 123;
    private static final int LAYOUT_ITEMVTVSETTOPBOX = 124;
    /**
     * layout_appbar gets id 125 here, while mva_layout_appbar gets 174 further down. They are
     * distinct layouts with distinct binding classes, and they land in different helpers, the
     * third and the fourth.
     */
    private static final int LAYOUT_LAYOUTAPPBAR = 125;
    private static final int LAYOUT_LAYOUTBILLEXUPCMIGRATIONITEM = 126;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWCREDITNOTE = 127;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWHEADERITEM = 128;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWINCREATIONVIEW = 129;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWINVOICEITEM = 130;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWLINKITEM = 131;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWPAYMENTITEM = 132;
    private static final int LAYOUT_LAYOUTBILLOVERVIEWSMARTOVERVIEWINVOICEITEM = 133;
    private static final int LAYOUT_LAYOUTBILLRETRIEVERBANNERVIEW = 134;
    private static final int LAYOUT_LAYOUTBILLINGCREDITITEM = 135;
    private static final int LAYOUT_LAYOUTBUTTONWITHARROW = 136;
    private static final int LAYOUT_LAYOUTCONTRACTINFOITEM = 137;
    private static final int LAYOUT_LAYOUTCURRENTSPENDINGITEM = 138;
    private static final int LAYOUT_LAYOUTHANDSETCONTRACTDETAILCONTRACTITEM = 139;
    private static final int LAYOUT_LAYOUTHANDSETCONTRACTDETAILINSTALLMENTITEM = 140;
    private static final int LAYOUT_LAYOUTHANDSETCONTRACTITEM = 141;
    private static final int LAYOUT_LAYOUTHARDWARERENTALITEM = 142;
    private static final int LAYOUT_LAYOUTICONLABELAMOUNTITEM = 143;
    private static final int LAYOUT_LAYOUTINSTALLATIONADDRESSITEM = 144;
    /**
     * Ids 145 to 151 are the invoice breakdown and invoice payment layouts. 150 and 151 fall on
     * opposite sides of a block boundary, so these related layouts are split between the third and
     * fourth helpers.
     */
    private static final int LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGE = 145;
    private static final int LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGEITEM = 146;
    private static final int LAYOUT_LAYOUTINVOICEBREAKDOWNHEADERITEM = 147;
    private static final int LAYOUT_LAYOUTINVOICEBREAKDOWNPAYMENTBREAKDOWN = 148;
    private static final int LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGE = 149;
    /**
     * Id 150 is the last id of the third block.
     */
    private static final int LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGEITEM = 150;
    /**
     * Id 151 starts the fourth block, which internalGetViewDataBinding4 serves through id 200.
     */
    private static final int LAYOUT_LAYOUTINVOICEPAYMENT = 151;
    private static final int LAYOUT_LAYOUTLANGUAGEITEM = 152;
    private static final int LAYOUT_LAYOUTMENUITEM = 153;
    private static final int LAYOUT_LAYOUTMESSAGEITEM = 154;
    private static final int LAYOUT_LAYOUTPAYMENTHISTORYITEM = 155;
    private static final int LAYOUT_LAYOUTPAYMENTITEM = 156;
    private static final int LAYOUT_LAYOUTPAYMENTRECEIPTHISTORYITEM = 157;
    private static final int LAYOUT_LAYOUTPREPAIDBILLCUSTOMER = 158;
    private static final int LAYOUT_LAYOUTREGULARPAYMENT = 159;
    private static final int LAYOUT_LAYOUTSETTINGSCUSTOMIZATION = 160;
    private static final int LAYOUT_LAYOUTSETTINGSGATEWAY = 161;
    private static final int LAYOUT_LAYOUTSETTINGSLOGIN = 162;
    private static final int LAYOUT_LAYOUTSETTINGSPRIVACY = 163;
    private static final int LAYOUT_LAYOUTTICKITEM = 164;
    private static final int LAYOUT_LISTITEMDEVICEINFO = 165;
    private static final int LAYOUT_LISTITEMFORMBUTTON = 166;
    private static final int LAYOUT_LISTITEMLABELVALUE = 167;
    private static final int LAYOUT_LISTITEMSECTION = 168;
    private static final int LAYOUT_LOADINGLAYOUT = 169;
    private static final int LAYOUT_MODEMDETAILACTIVITY = 170;
    private static final int LAYOUT_MODEMDETAILCARD = 171;
    private static final int LAYOUT_MODEMDETAILCARDLOADER = 172;
    private static final int LAYOUT_MVA10ACTIVITYDASHBOARD = 173;
    private static final int LAYOUT_MVALAYOUTAPPBAR = 174;
    private static final int LAYOUT_MYACCOUNTRECYCLERITEM = 175;
    private static final int LAYOUT_MYSERVICESCARDCONFIGURABLEITEM = 176;
    private static final int LAYOUT_MYSERVICESCARDREADONLYITEM = 177;
    private static final int LAYOUT_MYSERVICESDETAILACTIVITY = 178;
    private static final int LAYOUT_MYSERVICESRECYCLERITEM = 179;
    private static final int LAYOUT_ONESERVICESACTIVITY = 180;
    private static final int LAYOUT_ONESERVICESBANNER = 181;
    private static final int LAYOUT_ONESERVICESFIRSTTAB = 182;
    private static final int LAYOUT_ONESERVICESSECONDTAB = 183;
    private static final int LAYOUT_OPTINSITEM = 184;
    private static final int LAYOUT_PRIMARYSMALLCARD = 185;
    private static final int LAYOUT_SERVICEREQUESTLISTITEM = 186;
    private static final int LAYOUT_SIPOBILLINGITEM = 187;
    private static final int LAYOUT_SIPOPAYMENTBOTTOMSHEET = 188;
    private static final int LAYOUT_SMSVERIFICATIONINFOBOTTOMSHEET = 189;
    private static final int LAYOUT_SPEEDOTHERPRODUCTCARDITEM = 190;
    private static final int LAYOUT_STEPPERVIEW = 191;
    private static final int LAYOUT_SWIPEESIMADAPTERPAGE = 192;
    private static final int LAYOUT_SWIPETRANSFERESIMADAPTERPAGE = 193;
    /**
     * Ids 194 to 200 are the usage layouts, which close the fourth block.
     */
    private static final int LAYOUT_USAGEDETAILACTIVITY = 194;
    private static final int LAYOUT_USAGEITEMSECTION = 195;
    private static final int LAYOUT_USAGELISTACTIVITY = 196;
    private static final int LAYOUT_USAGELISTCARDITEM = 197;
    private static final int LAYOUT_USAGEPRIMARYCARD = 198;
    private static final int LAYOUT_USAGEPRIMARYCARDNOTLOGGED = 199;
    /**
     * Id 200 is the last id inside a full block of fifty.
     */
    private static final int LAYOUT_USAGEPROGRESSITEM = 200;
    /**
     * Ids 201 to 205 form a final short block of five, served by internalGetViewDataBinding5.
     * Dispatch uses explicit case labels rather than arithmetic on the id. A new id after 205
     * therefore reaches a helper only once a label for it is added to a group in getDataBinder.
     */
    private static final int LAYOUT_VIEWNAVIGATIONBACKGROUND = 201;
    private static final int LAYOUT_VIEWNAVIGATIONBUTTON = 202;
    private static final int LAYOUT_VIEWVTVDEVICES = 203;
    private static final int LAYOUT_VIEWVTVSECURITYCODE = 204;
    /**
     * 205 is the highest id and also the number of layouts this mapper knows. It matches the
     * initial capacity given to layoutIds and to InnerLayoutIdLookup.sKeys.
     */
    private static final int LAYOUT_VIEWVTVSETTOPBOX = 205;

    /**
     * Translates an R.layout resource id (the key) into one of the internal ids above (the value).
     * The argument 205 only sizes the backing arrays; SparseIntArray grows if more entries are
     * added. A key that is absent reads as 0, which getDataBinder treats as not handled here. The
     * field is public and static, so one table serves every instance and every caller.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(205);

    static {
        // Runs once, when the class is first initialised, so the table is full before any
        // getDataBinder call reads it. Each R.layout id appears here exactly once as a key. The
        // order of these puts has no effect on lookups, but it follows the numeric order of the
        // internal ids. Example: R.layout.activity_account_selection is stored with value 1, so
        // getDataBinder sends it to internalGetViewDataBinding1.
        layoutIds.put(R.layout.activity_account_selection, LAYOUT_ACTIVITYACCOUNTSELECTION);
        layoutIds.put(R.layout.activity_account_selection_subscriptions, LAYOUT_ACTIVITYACCOUNTSELECTIONSUBSCRIPTIONS);
        layoutIds.put(R.layout.activity_action_bar, LAYOUT_ACTIVITYACTIONBAR);
        // Values 4, 5 and 6 go to the bill overview activity and its two variants, which are
        // consecutive ids in the first block.
        layoutIds.put(R.layout.activity_bill_overview, LAYOUT_ACTIVITYBILLOVERVIEW);
        layoutIds.put(R.layout.activity_bill_overview_inactive_user, LAYOUT_ACTIVITYBILLOVERVIEWINACTIVEUSER);
        layoutIds.put(R.layout.activity_bill_overview_payers_list, LAYOUT_ACTIVITYBILLOVERVIEWPAYERSLIST);
        layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIds.put(R.layout.activity_change_password_type, LAYOUT_ACTIVITYCHANGEPASSWORDTYPE);
        layoutIds.put(R.layout.activity_change_vtv_pin, LAYOUT_ACTIVITYCHANGEVTVPIN);
        layoutIds.put(R.layout.activity_contract_info, LAYOUT_ACTIVITYCONTRACTINFO);
        layoutIds.put(R.layout.activity_current_spending_detail, LAYOUT_ACTIVITYCURRENTSPENDINGDETAIL);
        layoutIds.put(R.layout.activity_current_spending_multiple_payers, LAYOUT_ACTIVITYCURRENTSPENDINGMULTIPLEPAYERS);
        // Value 13 sends this layout to internalGetViewDataBinding1, whose case 13 expects the tag
        // layout/activity_current_spending_one_payer_0.
        layoutIds.put(R.layout.activity_current_spending_one_payer, LAYOUT_ACTIVITYCURRENTSPENDINGONEPAYER);
        layoutIds.put(R.layout.activity_customer_info, LAYOUT_ACTIVITYCUSTOMERINFO);
        layoutIds.put(R.layout.activity_default_role, LAYOUT_ACTIVITYDEFAULTROLE);
        layoutIds.put(R.layout.activity_default_role_subscriptions, LAYOUT_ACTIVITYDEFAULTROLESUBSCRIPTIONS);
        // The next two keys use the e_sim spelling, and the three after them use esim. Each is a
        // separate resource, so each spelling must be kept exactly as written, both in the tag
        // literals and in the InnerLayoutIdLookup keys.
        layoutIds.put(R.layout.activity_e_sim_eid_info, LAYOUT_ACTIVITYESIMEIDINFO);
        layoutIds.put(R.layout.activity_e_sim_welcome, LAYOUT_ACTIVITYESIMWELCOME);
        layoutIds.put(R.layout.activity_esim_onboarding, LAYOUT_ACTIVITYESIMONBOARDING);
        layoutIds.put(R.layout.activity_esim_purchase, LAYOUT_ACTIVITYESIMPURCHASE);
        layoutIds.put(R.layout.activity_esim_settings, LAYOUT_ACTIVITYESIMSETTINGS);
        layoutIds.put(R.layout.activity_handset_contract_detail, LAYOUT_ACTIVITYHANDSETCONTRACTDETAIL);
        layoutIds.put(R.layout.activity_handset_contracts, LAYOUT_ACTIVITYHANDSETCONTRACTS);
        layoutIds.put(R.layout.activity_how_to_pay, LAYOUT_ACTIVITYHOWTOPAY);
        layoutIds.put(R.layout.activity_installation_address, LAYOUT_ACTIVITYINSTALLATIONADDRESS);
        layoutIds.put(R.layout.activity_invoice_breakdown, LAYOUT_ACTIVITYINVOICEBREAKDOWN);
        layoutIds.put(R.layout.activity_invoice_breakdown_detail, LAYOUT_ACTIVITYINVOICEBREAKDOWNDETAIL);
        layoutIds.put(R.layout.activity_invoice_receiving_register, LAYOUT_ACTIVITYINVOICERECEIVINGREGISTER);
        layoutIds.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
        layoutIds.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
        layoutIds.put(R.layout.activity_news_list, LAYOUT_ACTIVITYNEWSLIST);
        layoutIds.put(R.layout.activity_onboarding_cookies_consent, LAYOUT_ACTIVITYONBOARDINGCOOKIESCONSENT);
        layoutIds.put(R.layout.activity_onboarding_permissions_consent, LAYOUT_ACTIVITYONBOARDINGPERMISSIONSCONSENT);
        layoutIds.put(R.layout.activity_onboarding_personalised_offers_consent, LAYOUT_ACTIVITYONBOARDINGPERSONALISEDOFFERSCONSENT);
        layoutIds.put(R.layout.activity_only_digi, LAYOUT_ACTIVITYONLYDIGI);
        layoutIds.put(R.layout.activity_optin, LAYOUT_ACTIVITYOPTIN);
        layoutIds.put(R.layout.activity_outage, LAYOUT_ACTIVITYOUTAGE);
        layoutIds.put(R.layout.activity_payment_history, LAYOUT_ACTIVITYPAYMENTHISTORY);
        layoutIds.put(R.layout.activity_payment_receipt_history, LAYOUT_ACTIVITYPAYMENTRECEIPTHISTORY);
        layoutIds.put(R.layout.activity_prepaid_bill, LAYOUT_ACTIVITYPREPAIDBILL);
        layoutIds.put(R.layout.activity_qualtrics, LAYOUT_ACTIVITYQUALTRICS);
        layoutIds.put(R.layout.activity_reclamation, LAYOUT_ACTIVITYRECLAMATION);
        layoutIds.put(R.layout.activity_service_requests_detail, LAYOUT_ACTIVITYSERVICEREQUESTSDETAIL);
        layoutIds.put(R.layout.activity_service_requests_list, LAYOUT_ACTIVITYSERVICEREQUESTSLIST);
        layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        layoutIds.put(R.layout.activity_settings_automated_login, LAYOUT_ACTIVITYSETTINGSAUTOMATEDLOGIN);
        layoutIds.put(R.layout.activity_settings_language, LAYOUT_ACTIVITYSETTINGSLANGUAGE);
        layoutIds.put(R.layout.activity_settings_widget, LAYOUT_ACTIVITYSETTINGSWIDGET);
        layoutIds.put(R.layout.activity_settings_widget_subscriptions, LAYOUT_ACTIVITYSETTINGSWIDGETSUBSCRIPTIONS);
        layoutIds.put(R.layout.activity_share_data_usage, LAYOUT_ACTIVITYSHAREDATAUSAGE);
        // Value 51 puts this layout at the head of the second block, while the line above, value
        // 50, is in the first. Neighbouring entries can therefore be handled by different helpers.
        layoutIds.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
        layoutIds.put(R.layout.activity_upc_payments_history, LAYOUT_ACTIVITYUPCPAYMENTSHISTORY);
        layoutIds.put(R.layout.application_services_view, LAYOUT_APPLICATIONSERVICESVIEW);
        // Value 54 belongs to the layout traced in internalGetViewDataBinding2.
        layoutIds.put(R.layout.banner_item, LAYOUT_BANNERITEM);
        layoutIds.put(R.layout.billing_primary_card, LAYOUT_BILLINGPRIMARYCARD);
        layoutIds.put(R.layout.bottom_sheet_header, LAYOUT_BOTTOMSHEETHEADER);
        layoutIds.put(R.layout.card_viewpager_layout, LAYOUT_CARDVIEWPAGERLAYOUT);
        layoutIds.put(R.layout.credit_history_activity, LAYOUT_CREDITHISTORYACTIVITY);
        layoutIds.put(R.layout.credit_status_bottom_sheet, LAYOUT_CREDITSTATUSBOTTOMSHEET);
        layoutIds.put(R.layout.current_spending_payer_item, LAYOUT_CURRENTSPENDINGPAYERITEM);
        layoutIds.put(R.layout.customer_info_customer_item, LAYOUT_CUSTOMERINFOCUSTOMERITEM);
        layoutIds.put(R.layout.customer_info_payer_item, LAYOUT_CUSTOMERINFOPAYERITEM);
        layoutIds.put(R.layout.dashboard_menu_list_item, LAYOUT_DASHBOARDMENULISTITEM);
        layoutIds.put(R.layout.dashboard_navigation_my_services_bottom_sheet, LAYOUT_DASHBOARDNAVIGATIONMYSERVICESBOTTOMSHEET);
        layoutIds.put(R.layout.dialog_fragment_first_time_subscriber_picker, LAYOUT_DIALOGFRAGMENTFIRSTTIMESUBSCRIBERPICKER);
        layoutIds.put(R.layout.dialog_fragment_payer_list_info, LAYOUT_DIALOGFRAGMENTPAYERLISTINFO);
        layoutIds.put(R.layout.e_sim_cards_layout, LAYOUT_ESIMCARDSLAYOUT);
        layoutIds.put(R.layout.eio_detail_item, LAYOUT_EIODETAILITEM);
        layoutIds.put(R.layout.eio_error_item, LAYOUT_EIOERRORITEM);
        // Values 70 to 73 go to the purchase step layouts in the order four, one, three, two. A
        // step's number and its internal id therefore do not line up.
        layoutIds.put(R.layout.esim_purchase_step_four, LAYOUT_ESIMPURCHASESTEPFOUR);
        layoutIds.put(R.layout.esim_purchase_step_one, LAYOUT_ESIMPURCHASESTEPONE);
        layoutIds.put(R.layout.esim_purchase_step_three, LAYOUT_ESIMPURCHASESTEPTHREE);
        layoutIds.put(R.layout.esim_purchase_step_two, LAYOUT_ESIMPURCHASESTEPTWO);
        layoutIds.put(R.layout.esim_settings_empty_layout, LAYOUT_ESIMSETTINGSEMPTYLAYOUT);
        layoutIds.put(R.layout.esim_transfer_parent_layout, LAYOUT_ESIMTRANSFERPARENTLAYOUT);
        layoutIds.put(R.layout.esim_transfer_step_one, LAYOUT_ESIMTRANSFERSTEPONE);
        layoutIds.put(R.layout.form_key_value_invoice_pay_message, LAYOUT_FORMKEYVALUEINVOICEPAYMESSAGE);
        layoutIds.put(R.layout.form_key_value_past_bill, LAYOUT_FORMKEYVALUEPASTBILL);
        layoutIds.put(R.layout.fragment_customer_identity_bottom_sheet, LAYOUT_FRAGMENTCUSTOMERIDENTITYBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_esim_for_diff_device, LAYOUT_FRAGMENTESIMFORDIFFDEVICE);
        layoutIds.put(R.layout.fragment_hbo_credentials_bottom_sheet, LAYOUT_FRAGMENTHBOCREDENTIALSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_login_too_many_attemps_bottom_sheet, LAYOUT_FRAGMENTLOGINTOOMANYATTEMPSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_logout_bottom_sheet, LAYOUT_FRAGMENTLOGOUTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_mini_addons_bottom_sheet, LAYOUT_FRAGMENTMINIADDONSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_multi_device_delay_bottom_sheet, LAYOUT_FRAGMENTMULTIDEVICEDELAYBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_number_selector_bottom_sheet, LAYOUT_FRAGMENTNUMBERSELECTORBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_online_payment_failed_bottom_sheet, LAYOUT_FRAGMENTONLINEPAYMENTFAILEDBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_online_payment_success_bottom_sheet, LAYOUT_FRAGMENTONLINEPAYMENTSUCCESSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_password_recovery_success, LAYOUT_FRAGMENTPASSWORDRECOVERYSUCCESS);
        layoutIds.put(R.layout.fragment_pay_by_qr_sheet, LAYOUT_FRAGMENTPAYBYQRSHEET);
        layoutIds.put(R.layout.fragment_pay_invoice_bottom_sheet, LAYOUT_FRAGMENTPAYINVOICEBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_postpone_payment_bottom_sheet, LAYOUT_FRAGMENTPOSTPONEPAYMENTBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_prima_credentials_bottom_sheet, LAYOUT_FRAGMENTPRIMACREDENTIALSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_read_mode_bottom, LAYOUT_FRAGMENTREADMODEBOTTOM);
        layoutIds.put(R.layout.fragment_refresh_fail_vtv_bottom_sheet, LAYOUT_FRAGMENTREFRESHFAILVTVBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_refresh_success_vtv_bottom_sheet, LAYOUT_FRAGMENTREFRESHSUCCESSVTVBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_refresh_vtv_bottom_sheet, LAYOUT_FRAGMENTREFRESHVTVBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_simple_general_bottom_sheet, LAYOUT_FRAGMENTSIMPLEGENERALBOTTOMSHEET);
        // These two dialog layouts are stored with values 99 and 100, the constants whose names
        // differ from the layout names. The helper cases under those constants compare against
        // these same layouts' tags, so the pairing holds from this table through to the class
        // constructed.
        layoutIds.put(R.layout.fragment_cytario_confirmation_dialog, LAYOUT_FRAGMENTSPEEDBOOSTERCONFIRMATIONDIALOG);
        layoutIds.put(R.layout.fragment_cytario_dialog, LAYOUT_FRAGMENTSPEEDBOOSTERDIALOG);
        layoutIds.put(R.layout.fragment_tobi_bottom_sheet, LAYOUT_FRAGMENTTOBIBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_voyo_credentials_bottom_sheet, LAYOUT_FRAGMENTVOYOCREDENTIALSBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_vtv_expansion_package_bottom_sheet, LAYOUT_FRAGMENTVTVEXPANSIONPACKAGEBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_vtv_passw_recovery_bottom_sheet, LAYOUT_FRAGMENTVTVPASSWRECOVERYBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_weak_password_bottom_sheet, LAYOUT_FRAGMENTWEAKPASSWORDBOTTOMSHEET);
        layoutIds.put(R.layout.fragment_wrong_credentials_bottom_sheet, LAYOUT_FRAGMENTWRONGCREDENTIALSBOTTOMSHEET);
        layoutIds.put(R.layout.icon_with_badge, LAYOUT_ICONWITHBADGE);
        // Value 108 is for item_application_service. The similarly named
        // application_services_view, above, holds 53.
        layoutIds.put(R.layout.item_application_service, LAYOUT_ITEMAPPLICATIONSERVICE);
        layoutIds.put(R.layout.item_connected_account, LAYOUT_ITEMCONNECTEDACCOUNT);
        layoutIds.put(R.layout.item_credit_history, LAYOUT_ITEMCREDITHISTORY);
        layoutIds.put(R.layout.item_dashboard_primary_items, LAYOUT_ITEMDASHBOARDPRIMARYITEMS);
        layoutIds.put(R.layout.item_dashboard_secondary_section, LAYOUT_ITEMDASHBOARDSECONDARYSECTION);
        layoutIds.put(R.layout.item_how_to_pay, LAYOUT_ITEMHOWTOPAY);
        layoutIds.put(R.layout.item_password_type, LAYOUT_ITEMPASSWORDTYPE);
        layoutIds.put(R.layout.item_role, LAYOUT_ITEMROLE);
        layoutIds.put(R.layout.item_role_subscription, LAYOUT_ITEMROLESUBSCRIPTION);
        layoutIds.put(R.layout.item_setting_widget_msisdn_subscription, LAYOUT_ITEMSETTINGWIDGETMSISDNSUBSCRIPTION);
        layoutIds.put(R.layout.item_share_data_usage, LAYOUT_ITEMSHAREDATAUSAGE);
        layoutIds.put(R.layout.item_shimmer_primary_card, LAYOUT_ITEMSHIMMERPRIMARYCARD);
        layoutIds.put(R.layout.item_shimmer_secondary_card, LAYOUT_ITEMSHIMMERSECONDARYCARD);
        layoutIds.put(R.layout.item_shimmer_small_card, LAYOUT_ITEMSHIMMERSMALLCARD);
        layoutIds.put(R.layout.item_tv_channel_logo, LAYOUT_ITEMTVCHANNELLOGO);
        layoutIds.put(R.layout.item_vtv_device, LAYOUT_ITEMVTVDEVICE);
        layoutIds.put(R.layout.item_vtv_set_top_box, LAYOUT_ITEMVTVSETTOPBOX);
        // Value 125 is for layout_appbar. Compare mva_layout_appbar, stored with 174 further
        // below.
        layoutIds.put(R.layout.layout_appbar, LAYOUT_LAYOUTAPPBAR);
        layoutIds.put(R.layout.layout_bill_exupc_migration_item, LAYOUT_LAYOUTBILLEXUPCMIGRATIONITEM);
        layoutIds.put(R.layout.layout_bill_overview_credit_note, LAYOUT_LAYOUTBILLOVERVIEWCREDITNOTE);
        layoutIds.put(R.layout.layout_bill_overview_header_item, LAYOUT_LAYOUTBILLOVERVIEWHEADERITEM);
        layoutIds.put(R.layout.layout_bill_overview_in_creation_view, LAYOUT_LAYOUTBILLOVERVIEWINCREATIONVIEW);
        layoutIds.put(R.layout.layout_bill_overview_invoice_item, LAYOUT_LAYOUTBILLOVERVIEWINVOICEITEM);
        layoutIds.put(R.layout.layout_bill_overview_link_item, LAYOUT_LAYOUTBILLOVERVIEWLINKITEM);
        layoutIds.put(R.layout.layout_bill_overview_payment_item, LAYOUT_LAYOUTBILLOVERVIEWPAYMENTITEM);
        layoutIds.put(R.layout.layout_bill_overview_smart_overview_invoice_item, LAYOUT_LAYOUTBILLOVERVIEWSMARTOVERVIEWINVOICEITEM);
        layoutIds.put(R.layout.layout_bill_retriever_banner_view, LAYOUT_LAYOUTBILLRETRIEVERBANNERVIEW);
        layoutIds.put(R.layout.layout_billing_credit_item, LAYOUT_LAYOUTBILLINGCREDITITEM);
        layoutIds.put(R.layout.layout_button_with_arrow, LAYOUT_LAYOUTBUTTONWITHARROW);
        layoutIds.put(R.layout.layout_contract_info_item, LAYOUT_LAYOUTCONTRACTINFOITEM);
        layoutIds.put(R.layout.layout_current_spending_item, LAYOUT_LAYOUTCURRENTSPENDINGITEM);
        layoutIds.put(R.layout.layout_handset_contract_detail_contract_item, LAYOUT_LAYOUTHANDSETCONTRACTDETAILCONTRACTITEM);
        layoutIds.put(R.layout.layout_handset_contract_detail_installment_item, LAYOUT_LAYOUTHANDSETCONTRACTDETAILINSTALLMENTITEM);
        layoutIds.put(R.layout.layout_handset_contract_item, LAYOUT_LAYOUTHANDSETCONTRACTITEM);
        layoutIds.put(R.layout.layout_hardware_rental_item, LAYOUT_LAYOUTHARDWARERENTALITEM);
        layoutIds.put(R.layout.layout_icon_label_amount_item, LAYOUT_LAYOUTICONLABELAMOUNTITEM);
        layoutIds.put(R.layout.layout_installation_address_item, LAYOUT_LAYOUTINSTALLATIONADDRESSITEM);
        layoutIds.put(R.layout.layout_invoice_breakdown_detail_usage, LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGE);
        layoutIds.put(R.layout.layout_invoice_breakdown_detail_usage_item, LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGEITEM);
        layoutIds.put(R.layout.layout_invoice_breakdown_header_item, LAYOUT_LAYOUTINVOICEBREAKDOWNHEADERITEM);
        layoutIds.put(R.layout.layout_invoice_breakdown_payment_breakdown, LAYOUT_LAYOUTINVOICEBREAKDOWNPAYMENTBREAKDOWN);
        layoutIds.put(R.layout.layout_invoice_breakdown_usage, LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGE);
        layoutIds.put(R.layout.layout_invoice_breakdown_usage_item, LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGEITEM);
        layoutIds.put(R.layout.layout_invoice_payment, LAYOUT_LAYOUTINVOICEPAYMENT);
        layoutIds.put(R.layout.layout_language_item, LAYOUT_LAYOUTLANGUAGEITEM);
        layoutIds.put(R.layout.layout_menu_item, LAYOUT_LAYOUTMENUITEM);
        layoutIds.put(R.layout.layout_message_item, LAYOUT_LAYOUTMESSAGEITEM);
        layoutIds.put(R.layout.layout_payment_history_item, LAYOUT_LAYOUTPAYMENTHISTORYITEM);
        layoutIds.put(R.layout.layout_payment_item, LAYOUT_LAYOUTPAYMENTITEM);
        layoutIds.put(R.layout.layout_payment_receipt_history_item, LAYOUT_LAYOUTPAYMENTRECEIPTHISTORYITEM);
        layoutIds.put(R.layout.layout_prepaid_bill_customer, LAYOUT_LAYOUTPREPAIDBILLCUSTOMER);
        layoutIds.put(R.layout.layout_regular_payment, LAYOUT_LAYOUTREGULARPAYMENT);
        layoutIds.put(R.layout.layout_settings_customization, LAYOUT_LAYOUTSETTINGSCUSTOMIZATION);
        layoutIds.put(R.layout.layout_settings_gateway, LAYOUT_LAYOUTSETTINGSGATEWAY);
        layoutIds.put(R.layout.layout_settings_login, LAYOUT_LAYOUTSETTINGSLOGIN);
        layoutIds.put(R.layout.layout_settings_privacy, LAYOUT_LAYOUTSETTINGSPRIVACY);
        layoutIds.put(R.layout.layout_tick_item, LAYOUT_LAYOUTTICKITEM);
        layoutIds.put(R.layout.listitem_device_info, LAYOUT_LISTITEMDEVICEINFO);
        layoutIds.put(R.layout.listitem_form_button, LAYOUT_LISTITEMFORMBUTTON);
        layoutIds.put(R.layout.listitem_label_value, LAYOUT_LISTITEMLABELVALUE);
        layoutIds.put(R.layout.listitem_section, LAYOUT_LISTITEMSECTION);
        // Value 169 is for loading_layout, which the fourth label group routes to
        // internalGetViewDataBinding4.
        layoutIds.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
        layoutIds.put(R.layout.modem_detail_activity, LAYOUT_MODEMDETAILACTIVITY);
        layoutIds.put(R.layout.modem_detail_card, LAYOUT_MODEMDETAILCARD);
        layoutIds.put(R.layout.modem_detail_card_loader, LAYOUT_MODEMDETAILCARDLOADER);
        layoutIds.put(R.layout.mva10_activity_dashboard, LAYOUT_MVA10ACTIVITYDASHBOARD);
        layoutIds.put(R.layout.mva_layout_appbar, LAYOUT_MVALAYOUTAPPBAR);
        layoutIds.put(R.layout.my_account_recycler_item, LAYOUT_MYACCOUNTRECYCLERITEM);
        layoutIds.put(R.layout.my_services_card_configurable_item, LAYOUT_MYSERVICESCARDCONFIGURABLEITEM);
        layoutIds.put(R.layout.my_services_card_read_only_item, LAYOUT_MYSERVICESCARDREADONLYITEM);
        layoutIds.put(R.layout.my_services_detail_activity, LAYOUT_MYSERVICESDETAILACTIVITY);
        layoutIds.put(R.layout.my_services_recycler_item, LAYOUT_MYSERVICESRECYCLERITEM);
        layoutIds.put(R.layout.one_services_activity, LAYOUT_ONESERVICESACTIVITY);
        layoutIds.put(R.layout.one_services_banner, LAYOUT_ONESERVICESBANNER);
        layoutIds.put(R.layout.one_services_first_tab, LAYOUT_ONESERVICESFIRSTTAB);
        layoutIds.put(R.layout.one_services_second_tab, LAYOUT_ONESERVICESSECONDTAB);
        layoutIds.put(R.layout.opt_ins_item, LAYOUT_OPTINSITEM);
        layoutIds.put(R.layout.primary_small_card, LAYOUT_PRIMARYSMALLCARD);
        layoutIds.put(R.layout.service_request_list_item, LAYOUT_SERVICEREQUESTLISTITEM);
        layoutIds.put(R.layout.sipo_billing_item, LAYOUT_SIPOBILLINGITEM);
        layoutIds.put(R.layout.sipo_payment_bottom_sheet, LAYOUT_SIPOPAYMENTBOTTOMSHEET);
        layoutIds.put(R.layout.sms_verification_info_bottom_sheet, LAYOUT_SMSVERIFICATIONINFOBOTTOMSHEET);
        layoutIds.put(R.layout.speed_other_product_card_item, LAYOUT_SPEEDOTHERPRODUCTCARDITEM);
        layoutIds.put(R.layout.stepper_view, LAYOUT_STEPPERVIEW);
        layoutIds.put(R.layout.swipe_esim_adapter_page, LAYOUT_SWIPEESIMADAPTERPAGE);
        layoutIds.put(R.layout.swipe_transfer_esim_adapter_page, LAYOUT_SWIPETRANSFERESIMADAPTERPAGE);
        layoutIds.put(R.layout.usage_detail_activity, LAYOUT_USAGEDETAILACTIVITY);
        layoutIds.put(R.layout.usage_item_section, LAYOUT_USAGEITEMSECTION);
        layoutIds.put(R.layout.usage_list_activity, LAYOUT_USAGELISTACTIVITY);
        layoutIds.put(R.layout.usage_list_card_item, LAYOUT_USAGELISTCARDITEM);
        layoutIds.put(R.layout.usage_primary_card, LAYOUT_USAGEPRIMARYCARD);
        layoutIds.put(R.layout.usage_primary_card_not_logged, LAYOUT_USAGEPRIMARYCARDNOTLOGGED);
        // Value 200 is the last layout that reaches internalGetViewDataBinding4.
        layoutIds.put(R.layout.usage_progress_item, LAYOUT_USAGEPROGRESSITEM);
        // Values 201 to 205 begin here. These five are routed to internalGetViewDataBinding5.
        layoutIds.put(R.layout.view_navigation_background, LAYOUT_VIEWNAVIGATIONBACKGROUND);
        layoutIds.put(R.layout.view_navigation_button, LAYOUT_VIEWNAVIGATIONBUTTON);
        layoutIds.put(R.layout.view_vtv_devices, LAYOUT_VIEWVTVDEVICES);
        layoutIds.put(R.layout.view_vtv_security_code, LAYOUT_VIEWVTVSECURITYCODE);
        // Last entry, value 205. After this block, layoutIds holds 205 mappings, one for each
        // constant declared above.
        layoutIds.put(R.layout.view_vtv_set_top_box, LAYOUT_VIEWVTVSETTOPBOX);
    }

    /**
     * Serves internal ids 1 to 50 by switching on the id. Each case checks that the root view's
     * tag equals the one string recorded for that layout, then constructs the binding from the
     * given component and view. A tag that differs makes the case throw IllegalArgumentException
     * naming both the layout and the tag received. A view inflated from another layout therefore
     * fails at once instead of being given the wrong binding class.
     */
    public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // internalId is the value read from layoutIds, not the R.layout id. Android resource ids
        // lie far above 50, so passing a raw resource id here would match no case and return null.
        switch(internalId) {
            // Trace: R.layout.activity_account_selection maps to 1, and 1 is within 1 to 50, so
            // getDataBinder calls this helper. The tag layout/activity_account_selection_0 then
            // yields ActivityAccountSelectionBinding.
            case  LAYOUT_ACTIVITYACCOUNTSELECTION: {
                // The literal is the receiver of equals, so a tag that is not a String, or holds
                // any other text, gives false rather than an exception. The same string is the key
                // of the matching InnerLayoutIdLookup entry, which lets getLayoutId map this tag
                // back to R.layout.activity_account_selection.
                if ("layout/activity_account_selection_0".equals(tag)) {
                    return new ActivityAccountSelectionBinding(component, view);
                }
                // Reached only when the tag is non-null, because getDataBinder throws earlier for
                // a null tag. The message appends the received tag through string concatenation,
                // which uses its toString.
                throw new IllegalArgumentException("The tag for activity_account_selection is invalid. Received: " + tag);
            }
            // Internal id 2, the _subscriptions variant of the layout above. Its tag differs from
            // id 1's only by that suffix. equals compares whole strings, so neither tag passes the
            // other's check.
            case  LAYOUT_ACTIVITYACCOUNTSELECTIONSUBSCRIPTIONS: {
                if ("layout/activity_account_selection_subscriptions_0".equals(tag)) {
                    return new ActivityAccountSelectionSubscriptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_selection_subscriptions is invalid. Received: " + tag);
            }
            // Internal id 3, reached from R.layout.activity_action_bar. Cases differ only in the
            // tag literal, the message text and the class built. Adding a layout here means
            // copying this shape and changing all three together.
            case  LAYOUT_ACTIVITYACTIONBAR: {
                if ("layout/activity_action_bar_0".equals(tag)) {
                    return new ActivityActionBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_action_bar is invalid. Received: " + tag);
            }
            // Internal ids 4 to 6 are the bill overview activity and two variants. Each is checked
            // against its own complete tag.
            case  LAYOUT_ACTIVITYBILLOVERVIEW: {
                if ("layout/activity_bill_overview_0".equals(tag)) {
                    return new ActivityBillOverviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bill_overview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBILLOVERVIEWINACTIVEUSER: {
                if ("layout/activity_bill_overview_inactive_user_0".equals(tag)) {
                    return new ActivityBillOverviewInactiveUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bill_overview_inactive_user is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBILLOVERVIEWPAYERSLIST: {
                if ("layout/activity_bill_overview_payers_list_0".equals(tag)) {
                    return new ActivityBillOverviewPayersListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bill_overview_payers_list is invalid. Received: " + tag);
            }
            // Internal ids 7 and 8 are change password and change password type, with separate
            // tags and separate classes.
            case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                if ("layout/activity_change_password_0".equals(tag)) {
                    return new ActivityChangePasswordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEPASSWORDTYPE: {
                if ("layout/activity_change_password_type_0".equals(tag)) {
                    return new ActivityChangePasswordTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_password_type is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANGEVTVPIN: {
                if ("layout/activity_change_vtv_pin_0".equals(tag)) {
                    return new ActivityChangeVtvPinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_change_vtv_pin is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTRACTINFO: {
                if ("layout/activity_contract_info_0".equals(tag)) {
                    return new ActivityContractInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contract_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCURRENTSPENDINGDETAIL: {
                if ("layout/activity_current_spending_detail_0".equals(tag)) {
                    return new ActivityCurrentSpendingDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_current_spending_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCURRENTSPENDINGMULTIPLEPAYERS: {
                if ("layout/activity_current_spending_multiple_payers_0".equals(tag)) {
                    return new ActivityCurrentSpendingMultiplePayersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_current_spending_multiple_payers is invalid. Received: " + tag);
            }
            // Internal id 13. The tag checked is that of activity_current_spending_one_payer, but
            // the class built is CurrentSpendingOnePayerBindingImpl. The layout name and the class
            // name do not share a prefix, so renaming either one will not show up in a search for
            // the other.
            case  LAYOUT_ACTIVITYCURRENTSPENDINGONEPAYER: {
                if ("layout/activity_current_spending_one_payer_0".equals(tag)) {
                    return new CurrentSpendingOnePayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_current_spending_one_payer is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUSTOMERINFO: {
                if ("layout/activity_customer_info_0".equals(tag)) {
                    return new ActivityCustomerInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_info is invalid. Received: " + tag);
            }
            // Internal ids 15 and 16, the default role layout and its subscriptions variant,
            // mirror the pair at 1 and 2.
            case  LAYOUT_ACTIVITYDEFAULTROLE: {
                if ("layout/activity_default_role_0".equals(tag)) {
                    return new ActivityDefaultRoleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_default_role is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEFAULTROLESUBSCRIPTIONS: {
                if ("layout/activity_default_role_subscriptions_0".equals(tag)) {
                    return new ActivityDefaultRoleSubscriptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_default_role_subscriptions is invalid. Received: " + tag);
            }
            // Internal id 17 is keyed from the e_sim spelling of the layout name. The tag literal
            // must use that same spelling, activity_e_sim_eid_info, or the case throws.
            case  LAYOUT_ACTIVITYESIMEIDINFO: {
                if ("layout/activity_e_sim_eid_info_0".equals(tag)) {
                    return new ActivityESimEidInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_e_sim_eid_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYESIMWELCOME: {
                if ("layout/activity_e_sim_welcome_0".equals(tag)) {
                    return new ActivityESimWelcomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_e_sim_welcome is invalid. Received: " + tag);
            }
            // Internal id 19 is the first of the esim-spelled activity layouts. Ids 19, 20 and 21
            // are consecutive and all sit in this helper.
            case  LAYOUT_ACTIVITYESIMONBOARDING: {
                if ("layout/activity_esim_onboarding_0".equals(tag)) {
                    return new ActivityEsimOnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_esim_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYESIMPURCHASE: {
                if ("layout/activity_esim_purchase_0".equals(tag)) {
                    return new ActivityEsimPurchaseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_esim_purchase is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYESIMSETTINGS: {
                if ("layout/activity_esim_settings_0".equals(tag)) {
                    return new ActivityEsimSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_esim_settings is invalid. Received: " + tag);
            }
            // Internal ids 22 and 23 are handset contract detail and handset contracts. The
            // singular and plural names are distinct layouts with distinct tags.
            case  LAYOUT_ACTIVITYHANDSETCONTRACTDETAIL: {
                if ("layout/activity_handset_contract_detail_0".equals(tag)) {
                    return new ActivityHandsetContractDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_handset_contract_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHANDSETCONTRACTS: {
                if ("layout/activity_handset_contracts_0".equals(tag)) {
                    return new ActivityHandsetContractsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_handset_contracts is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOWTOPAY: {
                if ("layout/activity_how_to_pay_0".equals(tag)) {
                    return new ActivityHowToPayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_how_to_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINSTALLATIONADDRESS: {
                if ("layout/activity_installation_address_0".equals(tag)) {
                    return new ActivityInstallationAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_installation_address is invalid. Received: " + tag);
            }
            // Internal ids 26 and 27 are invoice breakdown and its detail. The
            // layout_invoice_breakdown layouts, ids 145 to 150, are handled by
            // internalGetViewDataBinding3.
            case  LAYOUT_ACTIVITYINVOICEBREAKDOWN: {
                if ("layout/activity_invoice_breakdown_0".equals(tag)) {
                    return new ActivityInvoiceBreakdownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invoice_breakdown is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINVOICEBREAKDOWNDETAIL: {
                if ("layout/activity_invoice_breakdown_detail_0".equals(tag)) {
                    return new ActivityInvoiceBreakdownDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invoice_breakdown_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINVOICERECEIVINGREGISTER: {
                if ("layout/activity_invoice_receiving_register_0".equals(tag)) {
                    return new ActivityInvoiceReceivingRegisterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_invoice_receiving_register is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYDEVICE: {
                if ("layout/activity_my_device_0".equals(tag)) {
                    return new ActivityMyDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNEWSDETAIL: {
                if ("layout/activity_news_detail_0".equals(tag)) {
                    return new ActivityNewsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
            }
            // Internal id 31, reached from R.layout.activity_news_list. Here, as in every case, a
            // matching tag returns immediately, so the throw below runs only when the tag does not
            // match.
            case  LAYOUT_ACTIVITYNEWSLIST: {
                if ("layout/activity_news_list_0".equals(tag)) {
                    // Several layouts are bound by classes with an "Impl" suffix, such as
                    // ActivityNewsListBindingImpl.
                    return new ActivityNewsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
            }
            // Internal ids 32 to 34 are three onboarding consent layouts, each with its own tag
            // and binding class.
            case  LAYOUT_ACTIVITYONBOARDINGCOOKIESCONSENT: {
                if ("layout/activity_onboarding_cookies_consent_0".equals(tag)) {
                    return new ActivityOnboardingCookiesConsentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_cookies_consent is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDINGPERMISSIONSCONSENT: {
                if ("layout/activity_onboarding_permissions_consent_0".equals(tag)) {
                    return new ActivityOnboardingPermissionsConsentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_permissions_consent is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDINGPERSONALISEDOFFERSCONSENT: {
                if ("layout/activity_onboarding_personalised_offers_consent_0".equals(tag)) {
                    return new ActivityOnboardingPersonalisedOffersConsentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_personalised_offers_consent is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONLYDIGI: {
                if ("layout/activity_only_digi_0".equals(tag)) {
                    return new ActivityOnlyDigiBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_only_digi is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOPTIN: {
                if ("layout/activity_optin_0".equals(tag)) {
                    return new ActivityOptinBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_optin is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYOUTAGE: {
                if ("layout/activity_outage_0".equals(tag)) {
                    return new ActivityOutageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_outage is invalid. Received: " + tag);
            }
            // Internal ids 38 and 39 are payment history and payment receipt history. Their _item
            // layouts are ids 155 and 157 in internalGetViewDataBinding4.
            case  LAYOUT_ACTIVITYPAYMENTHISTORY: {
                if ("layout/activity_payment_history_0".equals(tag)) {
                    return new ActivityPaymentHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAYMENTRECEIPTHISTORY: {
                if ("layout/activity_payment_receipt_history_0".equals(tag)) {
                    return new ActivityPaymentReceiptHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_payment_receipt_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPREPAIDBILL: {
                if ("layout/activity_prepaid_bill_0".equals(tag)) {
                    return new ActivityPrepaidBillBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_prepaid_bill is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQUALTRICS: {
                if ("layout/activity_qualtrics_0".equals(tag)) {
                    return new ActivityQualtricsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_qualtrics is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRECLAMATION: {
                if ("layout/activity_reclamation_0".equals(tag)) {
                    return new ActivityReclamationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_reclamation is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSERVICEREQUESTSDETAIL: {
                if ("layout/activity_service_requests_detail_0".equals(tag)) {
                    return new ActivityServiceRequestsDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_service_requests_detail is invalid. Received: " + tag);
            }
            // Internal id 44, from R.layout.activity_service_requests_list. The detail layout just
            // above, id 43, is built by a class without the Impl suffix, so the list and detail
            // bindings of the same feature are named differently.
            case  LAYOUT_ACTIVITYSERVICEREQUESTSLIST: {
                if ("layout/activity_service_requests_list_0".equals(tag)) {
                    return new ActivityServiceRequestsListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_service_requests_list is invalid. Received: " + tag);
            }
            // Internal ids 45 to 49 are the settings activity and four settings screens. The
            // layout_settings section layouts, 160 to 163, are handled in
            // internalGetViewDataBinding4.
            case  LAYOUT_ACTIVITYSETTINGS: {
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGSAUTOMATEDLOGIN: {
                if ("layout/activity_settings_automated_login_0".equals(tag)) {
                    return new ActivitySettingsAutomatedLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_automated_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGSLANGUAGE: {
                if ("layout/activity_settings_language_0".equals(tag)) {
                    return new ActivitySettingsLanguageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_language is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGSWIDGET: {
                if ("layout/activity_settings_widget_0".equals(tag)) {
                    return new ActivitySettingsWidgetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_widget is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGSWIDGETSUBSCRIPTIONS: {
                if ("layout/activity_settings_widget_subscriptions_0".equals(tag)) {
                    return new ActivitySettingsWidgetSubscriptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_widget_subscriptions is invalid. Received: " + tag);
            }
            // Internal id 50, the highest id this helper handles. The next id, 51, is served by
            // internalGetViewDataBinding2.
            case  LAYOUT_ACTIVITYSHAREDATAUSAGE: {
                if ("layout/activity_share_data_usage_0".equals(tag)) {
                    return new ActivityShareDataUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_share_data_usage is invalid. Received: " + tag);
            }
        }
        // Reached only for an id with no case here. getDataBinder passes this helper only ids 1 to
        // 50, and each of those has a case that either returns or throws, so this line is not
        // reached through that path.
        return null;
    }

    /**
     * Serves internal ids 51 to 100 in the same shape as internalGetViewDataBinding1. There is one
     * case per id, and each compares the tag with a fixed string, then either constructs the
     * binding or throws IllegalArgumentException.
     */
    public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId,
            Object tag) {
        switch(internalId) {
            // Internal id 51, the first of this block. R.layout.activity_terms_and_conditions
            // leads here.
            case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
                if ("layout/activity_terms_and_conditions_0".equals(tag)) {
                    return new ActivityTermsAndConditionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
            }
            // Internal id 52, the last activity_ layout in the numbering.
            case  LAYOUT_ACTIVITYUPCPAYMENTSHISTORY: {
                if ("layout/activity_upc_payments_history_0".equals(tag)) {
                    return new ActivityUpcPaymentsHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_upc_payments_history is invalid. Received: " + tag);
            }
            // Internal id 53, from R.layout.application_services_view. It is the first layout in
            // the numbering whose name has no activity_ prefix.
            case  LAYOUT_APPLICATIONSERVICESVIEW: {
                if ("layout/application_services_view_0".equals(tag)) {
                    return new ApplicationServicesViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for application_services_view is invalid. Received: " + tag);
            }
            // Worked path: R.layout.banner_item maps to 54. 54 falls in 51 to 100, so the call
            // comes here. Tag "layout/banner_item_0" then yields BannerItemBindingImpl.
            case  LAYOUT_BANNERITEM: {
                if ("layout/banner_item_0".equals(tag)) {
                    return new BannerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
            }
            // Internal id 55. From here to the end of this block the layouts include cards, list
            // items, dialogs and bottom sheets. Nothing in dispatch depends on that kind, only on
            // the id.
            case  LAYOUT_BILLINGPRIMARYCARD: {
                if ("layout/billing_primary_card_0".equals(tag)) {
                    return new BillingPrimaryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for billing_primary_card is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETHEADER: {
                if ("layout/bottom_sheet_header_0".equals(tag)) {
                    return new BottomSheetHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_header is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDVIEWPAGERLAYOUT: {
                if ("layout/card_viewpager_layout_0".equals(tag)) {
                    return new CardViewpagerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_viewpager_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CREDITHISTORYACTIVITY: {
                if ("layout/credit_history_activity_0".equals(tag)) {
                    return new CreditHistoryActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for credit_history_activity is invalid. Received: " + tag);
            }
            // Internal id 59, from R.layout.credit_status_bottom_sheet. The tag must read
            // layout/credit_status_bottom_sheet_0 exactly, so a view whose tag belongs to any
            // other layout, even a similar bottom sheet, throws here.
            case  LAYOUT_CREDITSTATUSBOTTOMSHEET: {
                if ("layout/credit_status_bottom_sheet_0".equals(tag)) {
                    return new CreditStatusBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for credit_status_bottom_sheet is invalid. Received: " + tag);
            }
            // Internal id 60, from R.layout.current_spending_payer_item. It is distinct from id
            // 138, layout_current_spending_item, which internalGetViewDataBinding3 handles.
            case  LAYOUT_CURRENTSPENDINGPAYERITEM: {
                if ("layout/current_spending_payer_item_0".equals(tag)) {
                    return new CurrentSpendingPayerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for current_spending_payer_item is invalid. Received: " + tag);
            }
            // Internal ids 61 and 62 are the customer and payer items. The customer info activity
            // is id 14, in internalGetViewDataBinding1.
            case  LAYOUT_CUSTOMERINFOCUSTOMERITEM: {
                if ("layout/customer_info_customer_item_0".equals(tag)) {
                    return new CustomerInfoCustomerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for customer_info_customer_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMERINFOPAYERITEM: {
                if ("layout/customer_info_payer_item_0".equals(tag)) {
                    return new CustomerInfoPayerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for customer_info_payer_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDMENULISTITEM: {
                if ("layout/dashboard_menu_list_item_0".equals(tag)) {
                    return new DashboardMenuListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_menu_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDNAVIGATIONMYSERVICESBOTTOMSHEET: {
                if ("layout/dashboard_navigation_my_services_bottom_sheet_0".equals(tag)) {
                    return new DashboardNavigationMyServicesBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_navigation_my_services_bottom_sheet is invalid. Received: " + tag);
            }
            // Internal ids 65 and 66 are the two dialog_fragment layouts, each with its own tag.
            case  LAYOUT_DIALOGFRAGMENTFIRSTTIMESUBSCRIBERPICKER: {
                if ("layout/dialog_fragment_first_time_subscriber_picker_0".equals(tag)) {
                    return new DialogFragmentFirstTimeSubscriberPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_first_time_subscriber_picker is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGFRAGMENTPAYERLISTINFO: {
                if ("layout/dialog_fragment_payer_list_info_0".equals(tag)) {
                    return new DialogFragmentPayerListInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_payer_list_info is invalid. Received: " + tag);
            }
            // Internal id 67, from R.layout.e_sim_cards_layout. The constant
            // LAYOUT_ESIMCARDSLAYOUT drops the underscores, so the constant name alone does not
            // show which spelling the layout uses.
            case  LAYOUT_ESIMCARDSLAYOUT: {
                if ("layout/e_sim_cards_layout_0".equals(tag)) {
                    return new ESimCardsLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for e_sim_cards_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_EIODETAILITEM: {
                if ("layout/eio_detail_item_0".equals(tag)) {
                    return new EioDetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for eio_detail_item is invalid. Received: " + tag);
            }
            case  LAYOUT_EIOERRORITEM: {
                if ("layout/eio_error_item_0".equals(tag)) {
                    return new EioErrorItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for eio_error_item is invalid. Received: " + tag);
            }
            // Internal ids 70 to 73 cover the four purchase step layouts in the order four, one,
            // three, two. The step number in a layout name has no relation to its internal id.
            case  LAYOUT_ESIMPURCHASESTEPFOUR: {
                if ("layout/esim_purchase_step_four_0".equals(tag)) {
                    return new EsimPurchaseStepFourBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_purchase_step_four is invalid. Received: " + tag);
            }
            case  LAYOUT_ESIMPURCHASESTEPONE: {
                if ("layout/esim_purchase_step_one_0".equals(tag)) {
                    return new EsimPurchaseStepOneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_purchase_step_one is invalid. Received: " + tag);
            }
            // Internal id 72, step three. Trace: R.layout.esim_purchase_step_three gives 72, and
            // 72 is within 51 to 100, so the call reaches this case, which checks
            // layout/esim_purchase_step_three_0.
            case  LAYOUT_ESIMPURCHASESTEPTHREE: {
                if ("layout/esim_purchase_step_three_0".equals(tag)) {
                    return new EsimPurchaseStepThreeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_purchase_step_three is invalid. Received: " + tag);
            }
            case  LAYOUT_ESIMPURCHASESTEPTWO: {
                if ("layout/esim_purchase_step_two_0".equals(tag)) {
                    return new EsimPurchaseStepTwoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_purchase_step_two is invalid. Received: " + tag);
            }
            // Internal ids 74 to 76 are the settings empty layout and two transfer layouts. The
            // swipe_ adapter page layouts, ids 192 and 193, are in internalGetViewDataBinding4.
            case  LAYOUT_ESIMSETTINGSEMPTYLAYOUT: {
                if ("layout/esim_settings_empty_layout_0".equals(tag)) {
                    return new EsimSettingsEmptyLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_settings_empty_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ESIMTRANSFERPARENTLAYOUT: {
                if ("layout/esim_transfer_parent_layout_0".equals(tag)) {
                    return new EsimTransferParentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_transfer_parent_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ESIMTRANSFERSTEPONE: {
                if ("layout/esim_transfer_step_one_0".equals(tag)) {
                    return new EsimTransferStepOneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for esim_transfer_step_one is invalid. Received: " + tag);
            }
            // Internal ids 77 and 78 are the two form_key_value layouts.
            case  LAYOUT_FORMKEYVALUEINVOICEPAYMESSAGE: {
                if ("layout/form_key_value_invoice_pay_message_0".equals(tag)) {
                    return new FormKeyValueInvoicePayMessageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for form_key_value_invoice_pay_message is invalid. Received: " + tag);
            }
            case  LAYOUT_FORMKEYVALUEPASTBILL: {
                if ("layout/form_key_value_past_bill_0".equals(tag)) {
                    return new FormKeyValuePastBillBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for form_key_value_past_bill is invalid. Received: " + tag);
            }
            // Internal id 79, the first fragment layout. Fragment layouts continue past id 100
            // into internalGetViewDataBinding3, up to id 106.
            case  LAYOUT_FRAGMENTCUSTOMERIDENTITYBOTTOMSHEET: {
                if ("layout/fragment_customer_identity_bottom_sheet_0".equals(tag)) {
                    return new FragmentCustomerIdentityBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_customer_identity_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTESIMFORDIFFDEVICE: {
                if ("layout/fragment_esim_for_diff_device_0".equals(tag)) {
                    return new FragmentEsimForDiffDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_esim_for_diff_device is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHBOCREDENTIALSBOTTOMSHEET: {
                if ("layout/fragment_hbo_credentials_bottom_sheet_0".equals(tag)) {
                    return new FragmentHboCredentialsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hbo_credentials_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGINTOOMANYATTEMPSBOTTOMSHEET: {
                if ("layout/fragment_login_too_many_attemps_bottom_sheet_0".equals(tag)) {
                    return new FragmentLoginTooManyAttemptsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login_too_many_attemps_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOGOUTBOTTOMSHEET: {
                if ("layout/fragment_logout_bottom_sheet_0".equals(tag)) {
                    return new FragmentLogoutBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_logout_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMINIADDONSBOTTOMSHEET: {
                if ("layout/fragment_mini_addons_bottom_sheet_0".equals(tag)) {
                    return new FragmentMiniAddonsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mini_addons_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMULTIDEVICEDELAYBOTTOMSHEET: {
                if ("layout/fragment_multi_device_delay_bottom_sheet_0".equals(tag)) {
                    return new FragmentMultiDeviceDelayBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_multi_device_delay_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNUMBERSELECTORBOTTOMSHEET: {
                if ("layout/fragment_number_selector_bottom_sheet_0".equals(tag)) {
                    return new FragmentNumberSelectorBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_number_selector_bottom_sheet is invalid. Received: " + tag);
            }
            // Internal ids 87 and 88 are the failed and success variants. Their tags differ in the
            // middle of the string, and the whole-string comparison still keeps them apart.
            case  LAYOUT_FRAGMENTONLINEPAYMENTFAILEDBOTTOMSHEET: {
                if ("layout/fragment_online_payment_failed_bottom_sheet_0".equals(tag)) {
                    return new FragmentOnlinePaymentFailedBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_online_payment_failed_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONLINEPAYMENTSUCCESSBOTTOMSHEET: {
                if ("layout/fragment_online_payment_success_bottom_sheet_0".equals(tag)) {
                    return new FragmentOnlinePaymentSuccessBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_online_payment_success_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPASSWORDRECOVERYSUCCESS: {
                if ("layout/fragment_password_recovery_success_0".equals(tag)) {
                    return new FragmentPasswordRecoverySuccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_password_recovery_success is invalid. Received: " + tag);
            }
            // Internal id 90, from R.layout.fragment_pay_by_qr_sheet, whose name ends in sheet
            // rather than bottom_sheet. The tag carries that shorter form.
            case  LAYOUT_FRAGMENTPAYBYQRSHEET: {
                if ("layout/fragment_pay_by_qr_sheet_0".equals(tag)) {
                    return new FragmentPayByQrSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay_by_qr_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPAYINVOICEBOTTOMSHEET: {
                if ("layout/fragment_pay_invoice_bottom_sheet_0".equals(tag)) {
                    return new FragmentPayInvoiceBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pay_invoice_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPOSTPONEPAYMENTBOTTOMSHEET: {
                if ("layout/fragment_postpone_payment_bottom_sheet_0".equals(tag)) {
                    return new FragmentPostponePaymentBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_postpone_payment_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRIMACREDENTIALSBOTTOMSHEET: {
                if ("layout/fragment_prima_credentials_bottom_sheet_0".equals(tag)) {
                    return new FragmentPrimaCredentialsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_prima_credentials_bottom_sheet is invalid. Received: " + tag);
            }
            // Internal id 94. The layout is fragment_read_mode_bottom, with no trailing sheet, and
            // the tag matches that exact name.
            case  LAYOUT_FRAGMENTREADMODEBOTTOM: {
                if ("layout/fragment_read_mode_bottom_0".equals(tag)) {
                    return new FragmentReadModeBottomBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_read_mode_bottom is invalid. Received: " + tag);
            }
            // Internal ids 95 to 97 are three refresh bottom sheets. The fail, success and plain
            // forms each check their own tag.
            case  LAYOUT_FRAGMENTREFRESHFAILVTVBOTTOMSHEET: {
                if ("layout/fragment_refresh_fail_vtv_bottom_sheet_0".equals(tag)) {
                    return new FragmentRefreshFailVtvBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refresh_fail_vtv_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREFRESHSUCCESSVTVBOTTOMSHEET: {
                if ("layout/fragment_refresh_success_vtv_bottom_sheet_0".equals(tag)) {
                    return new FragmentRefreshSuccessVtvBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refresh_success_vtv_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTREFRESHVTVBOTTOMSHEET: {
                if ("layout/fragment_refresh_vtv_bottom_sheet_0".equals(tag)) {
                    return new FragmentRefreshVtvBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_refresh_vtv_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIMPLEGENERALBOTTOMSHEET: {
                if ("layout/fragment_simple_general_bottom_sheet_0".equals(tag)) {
                    return new FragmentSimpleGeneralBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simple_general_bottom_sheet is invalid. Received: " + tag);
            }
            // Internal id 99. The constant's name and the tag literal name different things. The
            // tag and the class built both follow the layout stored against 99 in layoutIds, so a
            // view inflated from that layout gets that layout's binding.
            case  LAYOUT_FRAGMENTSPEEDBOOSTERCONFIRMATIONDIALOG: {
                if ("layout/fragment_cytario_confirmation_dialog_0".equals(tag)) {
                    return new FragmentCytarioConfirmationDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cytario_confirmation_dialog is invalid. Received: " + tag);
            }
            // Internal id 100, the last of this block. It pairs the same way as the case above,
            // with the dialog layout stored against 100.
            case  LAYOUT_FRAGMENTSPEEDBOOSTERDIALOG: {
                if ("layout/fragment_cytario_dialog_0".equals(tag)) {
                    return new FragmentCytarioDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cytario_dialog is invalid. Received: " + tag);
            }
        }
        // Not reached from getDataBinder, which sends only ids 51 to 100 here, and each of those
        // has a case.
        return null;
    }

    /**
     * Serves internal ids 101 to 150 with the same tag-check-then-construct pattern. Only the tag
     * literal, the layout name in the message, and the class constructed vary between cases.
     */
    public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId,
            Object tag) {
        switch(internalId) {
            // Internal id 101, the first of this block.
            case  LAYOUT_FRAGMENTTOBIBOTTOMSHEET: {
                if ("layout/fragment_tobi_bottom_sheet_0".equals(tag)) {
                    return new FragmentTobiBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tobi_bottom_sheet is invalid. Received: " + tag);
            }
            // Internal ids 102 to 106 complete the fragment layouts that begin at 79 in
            // internalGetViewDataBinding2.
            case  LAYOUT_FRAGMENTVOYOCREDENTIALSBOTTOMSHEET: {
                if ("layout/fragment_voyo_credentials_bottom_sheet_0".equals(tag)) {
                    return new FragmentVoyoCredentialsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voyo_credentials_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVTVEXPANSIONPACKAGEBOTTOMSHEET: {
                if ("layout/fragment_vtv_expansion_package_bottom_sheet_0".equals(tag)) {
                    return new FragmentVtvExpansionPackageBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vtv_expansion_package_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVTVPASSWRECOVERYBOTTOMSHEET: {
                if ("layout/fragment_vtv_passw_recovery_bottom_sheet_0".equals(tag)) {
                    return new FragmentVtvPasswRecoveryBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vtv_passw_recovery_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEAKPASSWORDBOTTOMSHEET: {
                if ("layout/fragment_weak_password_bottom_sheet_0".equals(tag)) {
                    return new FragmentWeakPasswordBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_weak_password_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWRONGCREDENTIALSBOTTOMSHEET: {
                if ("layout/fragment_wrong_credentials_bottom_sheet_0".equals(tag)) {
                    return new FragmentWrongCredentialsBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wrong_credentials_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_ICONWITHBADGE: {
                if ("layout/icon_with_badge_0".equals(tag)) {
                    return new IconWithBadgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for icon_with_badge is invalid. Received: " + tag);
            }
            // Internal id 108; R.layout.item_application_service maps here. Compare id 53,
            // application_services_view, a different layout handled by
            // internalGetViewDataBinding2.
            case  LAYOUT_ITEMAPPLICATIONSERVICE: {
                if ("layout/item_application_service_0".equals(tag)) {
                    return new ItemApplicationServiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_application_service is invalid. Received: " + tag);
            }
            // Internal id 109, the first of the item_ layouts that run through id 124.
            case  LAYOUT_ITEMCONNECTEDACCOUNT: {
                if ("layout/item_connected_account_0".equals(tag)) {
                    return new ItemConnectedAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_connected_account is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCREDITHISTORY: {
                if ("layout/item_credit_history_0".equals(tag)) {
                    return new ItemCreditHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_credit_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDASHBOARDPRIMARYITEMS: {
                if ("layout/item_dashboard_primary_items_0".equals(tag)) {
                    return new ItemDashboardPrimaryItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dashboard_primary_items is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDASHBOARDSECONDARYSECTION: {
                if ("layout/item_dashboard_secondary_section_0".equals(tag)) {
                    return new ItemDashboardSecondarySectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dashboard_secondary_section is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHOWTOPAY: {
                if ("layout/item_how_to_pay_0".equals(tag)) {
                    return new ItemHowToPayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_how_to_pay is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPASSWORDTYPE: {
                if ("layout/item_password_type_0".equals(tag)) {
                    return new ItemPasswordTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_password_type is invalid. Received: " + tag);
            }
            // Internal ids 115 and 116 come from item_role and item_role_subscription. Each tag
            // has its own case, so a view tagged for one cannot be bound as the other.
            case  LAYOUT_ITEMROLE: {
                if ("layout/item_role_0".equals(tag)) {
                    return new ItemRoleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_role is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMROLESUBSCRIPTION: {
                if ("layout/item_role_subscription_0".equals(tag)) {
                    return new ItemRoleSubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_role_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSETTINGWIDGETMSISDNSUBSCRIPTION: {
                if ("layout/item_setting_widget_msisdn_subscription_0".equals(tag)) {
                    return new ItemSettingWidgetMsisdnSubscriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_widget_msisdn_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSHAREDATAUSAGE: {
                if ("layout/item_share_data_usage_0".equals(tag)) {
                    return new ItemShareDataUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_share_data_usage is invalid. Received: " + tag);
            }
            // Internal ids 119 to 121 are the three shimmer card layouts. Only the small card's
            // case, at 121, builds a class with the Impl suffix.
            case  LAYOUT_ITEMSHIMMERPRIMARYCARD: {
                if ("layout/item_shimmer_primary_card_0".equals(tag)) {
                    return new ItemShimmerPrimaryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_primary_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSHIMMERSECONDARYCARD: {
                if ("layout/item_shimmer_secondary_card_0".equals(tag)) {
                    return new ItemShimmerSecondaryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_secondary_card is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSHIMMERSMALLCARD: {
                if ("layout/item_shimmer_small_card_0".equals(tag)) {
                    return new ItemShimmerSmallCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_shimmer_small_card is invalid. Received: " + tag);
            }
            // Internal ids 122 to 124. The vtv item layouts at 123 and 124 have view_
            // counterparts, 203 and 205, in internalGetViewDataBinding5, each with a different
            // tag.
            case  LAYOUT_ITEMTVCHANNELLOGO: {
                if ("layout/item_tv_channel_logo_0".equals(tag)) {
                    return new ItemTvChannelLogoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_tv_channel_logo is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVTVDEVICE: {
                if ("layout/item_vtv_device_0".equals(tag)) {
                    return new ItemVtvDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vtv_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMVTVSETTOPBOX: {
                if ("layout/item_vtv_set_top_box_0".equals(tag)) {
                    return new ItemVtvSetTopBoxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_vtv_set_top_box is invalid. Received: " + tag);
            }
            // Internal id 125, from R.layout.layout_appbar. The similarly named mva_layout_appbar
            // is id 174, handled by internalGetViewDataBinding4 with its own tag.
            case  LAYOUT_LAYOUTAPPBAR: {
                if ("layout/layout_appbar_0".equals(tag)) {
                    return new LayoutAppbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLEXUPCMIGRATIONITEM: {
                if ("layout/layout_bill_exupc_migration_item_0".equals(tag)) {
                    return new LayoutBillExupcMigrationItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_exupc_migration_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLOVERVIEWCREDITNOTE: {
                if ("layout/layout_bill_overview_credit_note_0".equals(tag)) {
                    return new LayoutBillOverviewCreditNoteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_credit_note is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLOVERVIEWHEADERITEM: {
                if ("layout/layout_bill_overview_header_item_0".equals(tag)) {
                    return new LayoutBillOverviewHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_header_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLOVERVIEWINCREATIONVIEW: {
                if ("layout/layout_bill_overview_in_creation_view_0".equals(tag)) {
                    return new LayoutBillOverviewInCreationViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_in_creation_view is invalid. Received: " + tag);
            }
            // Internal ids 127 to 133 are bill overview layouts. Each has its own layout, tag and
            // binding class, and the class chosen depends only on the tag of the view passed in.
            case  LAYOUT_LAYOUTBILLOVERVIEWINVOICEITEM: {
                if ("layout/layout_bill_overview_invoice_item_0".equals(tag)) {
                    return new LayoutBillOverviewInvoiceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_invoice_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLOVERVIEWLINKITEM: {
                if ("layout/layout_bill_overview_link_item_0".equals(tag)) {
                    return new LayoutBillOverviewLinkItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_link_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLOVERVIEWPAYMENTITEM: {
                if ("layout/layout_bill_overview_payment_item_0".equals(tag)) {
                    return new LayoutBillOverviewPaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_payment_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLOVERVIEWSMARTOVERVIEWINVOICEITEM: {
                if ("layout/layout_bill_overview_smart_overview_invoice_item_0".equals(tag)) {
                    return new LayoutBillOverviewSmartOverviewInvoiceItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_overview_smart_overview_invoice_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLRETRIEVERBANNERVIEW: {
                if ("layout/layout_bill_retriever_banner_view_0".equals(tag)) {
                    return new LayoutBillRetrieverBannerViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bill_retriever_banner_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBILLINGCREDITITEM: {
                if ("layout/layout_billing_credit_item_0".equals(tag)) {
                    return new LayoutBillingCreditItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_billing_credit_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBUTTONWITHARROW: {
                if ("layout/layout_button_with_arrow_0".equals(tag)) {
                    return new LayoutButtonWithArrowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_button_with_arrow is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCONTRACTINFOITEM: {
                if ("layout/layout_contract_info_item_0".equals(tag)) {
                    return new LayoutContractInfoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_contract_info_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCURRENTSPENDINGITEM: {
                if ("layout/layout_current_spending_item_0".equals(tag)) {
                    return new LayoutCurrentSpendingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_current_spending_item is invalid. Received: " + tag);
            }
            // Internal ids 139 to 141 are handset contract layouts. The handset contract
            // activities are ids 22 and 23, in internalGetViewDataBinding1.
            case  LAYOUT_LAYOUTHANDSETCONTRACTDETAILCONTRACTITEM: {
                if ("layout/layout_handset_contract_detail_contract_item_0".equals(tag)) {
                    return new LayoutHandsetContractDetailContractItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_handset_contract_detail_contract_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHANDSETCONTRACTDETAILINSTALLMENTITEM: {
                if ("layout/layout_handset_contract_detail_installment_item_0".equals(tag)) {
                    return new LayoutHandsetContractDetailInstallmentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_handset_contract_detail_installment_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHANDSETCONTRACTITEM: {
                if ("layout/layout_handset_contract_item_0".equals(tag)) {
                    return new LayoutHandsetContractItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_handset_contract_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHARDWARERENTALITEM: {
                if ("layout/layout_hardware_rental_item_0".equals(tag)) {
                    return new LayoutHardwareRentalItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hardware_rental_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTICONLABELAMOUNTITEM: {
                if ("layout/layout_icon_label_amount_item_0".equals(tag)) {
                    return new LayoutIconLabelAmountItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_icon_label_amount_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINSTALLATIONADDRESSITEM: {
                if ("layout/layout_installation_address_item_0".equals(tag)) {
                    return new LayoutInstallationAddressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_installation_address_item is invalid. Received: " + tag);
            }
            // Internal ids 145 to 150 are the invoice breakdown layouts. 145 and 146 differ only
            // by the _item suffix, as do 149 and 150, so a tag from the parent layout will not
            // pass the item's check.
            case  LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGE: {
                if ("layout/layout_invoice_breakdown_detail_usage_0".equals(tag)) {
                    return new LayoutInvoiceBreakdownDetailUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_breakdown_detail_usage is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGEITEM: {
                if ("layout/layout_invoice_breakdown_detail_usage_item_0".equals(tag)) {
                    return new LayoutInvoiceBreakdownDetailUsageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_breakdown_detail_usage_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINVOICEBREAKDOWNHEADERITEM: {
                if ("layout/layout_invoice_breakdown_header_item_0".equals(tag)) {
                    return new LayoutInvoiceBreakdownHeaderItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_breakdown_header_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINVOICEBREAKDOWNPAYMENTBREAKDOWN: {
                if ("layout/layout_invoice_breakdown_payment_breakdown_0".equals(tag)) {
                    return new LayoutInvoiceBreakdownPaymentBreakdownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_breakdown_payment_breakdown is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGE: {
                if ("layout/layout_invoice_breakdown_usage_0".equals(tag)) {
                    return new LayoutInvoiceBreakdownUsageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_breakdown_usage is invalid. Received: " + tag);
            }
            // Internal id 150, the last of this block.
            case  LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGEITEM: {
                if ("layout/layout_invoice_breakdown_usage_item_0".equals(tag)) {
                    return new LayoutInvoiceBreakdownUsageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_breakdown_usage_item is invalid. Received: " + tag);
            }
        }
        // Not reached through getDataBinder, which passes only ids 101 to 150 here.
        return null;
    }

    /**
     * Serves internal ids 151 to 200, the last full block of fifty. It uses the same per-case tag
     * check and throws IllegalArgumentException on a mismatch.
     */
    public final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
            Object tag) {
        switch(internalId) {
            // Internal id 151, the first of this block, reached from
            // R.layout.layout_invoice_payment.
            case  LAYOUT_LAYOUTINVOICEPAYMENT: {
                if ("layout/layout_invoice_payment_0".equals(tag)) {
                    return new LayoutInvoicePaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_invoice_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLANGUAGEITEM: {
                if ("layout/layout_language_item_0".equals(tag)) {
                    return new LayoutLanguageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_language_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMENUITEM: {
                if ("layout/layout_menu_item_0".equals(tag)) {
                    return new LayoutMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMESSAGEITEM: {
                if ("layout/layout_message_item_0".equals(tag)) {
                    return new LayoutMessageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_message_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPAYMENTHISTORYITEM: {
                if ("layout/layout_payment_history_item_0".equals(tag)) {
                    return new LayoutPaymentHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_history_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPAYMENTITEM: {
                if ("layout/layout_payment_item_0".equals(tag)) {
                    return new LayoutPaymentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPAYMENTRECEIPTHISTORYITEM: {
                if ("layout/layout_payment_receipt_history_item_0".equals(tag)) {
                    return new LayoutPaymentReceiptHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_payment_receipt_history_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPREPAIDBILLCUSTOMER: {
                if ("layout/layout_prepaid_bill_customer_0".equals(tag)) {
                    return new LayoutPrepaidBillCustomerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_prepaid_bill_customer is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTREGULARPAYMENT: {
                if ("layout/layout_regular_payment_0".equals(tag)) {
                    return new LayoutRegularPaymentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_regular_payment is invalid. Received: " + tag);
            }
            // Internal ids 160 to 163 are the four settings section layouts.
            case  LAYOUT_LAYOUTSETTINGSCUSTOMIZATION: {
                if ("layout/layout_settings_customization_0".equals(tag)) {
                    return new LayoutSettingsCustomizationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_settings_customization is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSETTINGSGATEWAY: {
                if ("layout/layout_settings_gateway_0".equals(tag)) {
                    return new LayoutSettingsGatewayBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_settings_gateway is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSETTINGSLOGIN: {
                if ("layout/layout_settings_login_0".equals(tag)) {
                    return new LayoutSettingsLoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_settings_login is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSETTINGSPRIVACY: {
                if ("layout/layout_settings_privacy_0".equals(tag)) {
                    return new LayoutSettingsPrivacyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_settings_privacy is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTICKITEM: {
                if ("layout/layout_tick_item_0".equals(tag)) {
                    return new LayoutTickItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tick_item is invalid. Received: " + tag);
            }
            // Internal ids 165 to 168 are the listitem_ layouts.
            case  LAYOUT_LISTITEMDEVICEINFO: {
                if ("layout/listitem_device_info_0".equals(tag)) {
                    return new ListitemDeviceInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for listitem_device_info is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMFORMBUTTON: {
                if ("layout/listitem_form_button_0".equals(tag)) {
                    return new ListitemFormButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for listitem_form_button is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMLABELVALUE: {
                if ("layout/listitem_label_value_0".equals(tag)) {
                    return new ListitemLabelValueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for listitem_label_value is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMSECTION: {
                if ("layout/listitem_section_0".equals(tag)) {
                    return new ListitemSectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for listitem_section is invalid. Received: " + tag);
            }
            // Internal id 169, from R.layout.loading_layout. Trace: layoutIds gives 169, and 169
            // is within 151 to 200, so getDataBinder calls this helper, and the tag
            // layout/loading_layout_0 yields LoadingLayoutBindingImpl.
            case  LAYOUT_LOADINGLAYOUT: {
                if ("layout/loading_layout_0".equals(tag)) {
                    return new LoadingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
            }
            // Internal ids 170 to 172 are the modem detail activity, card and card loader. The
            // card and loader differ only by suffix and are checked separately.
            case  LAYOUT_MODEMDETAILACTIVITY: {
                if ("layout/modem_detail_activity_0".equals(tag)) {
                    return new ModemDetailActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modem_detail_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MODEMDETAILCARD: {
                if ("layout/modem_detail_card_0".equals(tag)) {
                    return new ModemDetailCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modem_detail_card is invalid. Received: " + tag);
            }
            case  LAYOUT_MODEMDETAILCARDLOADER: {
                if ("layout/modem_detail_card_loader_0".equals(tag)) {
                    return new ModemDetailCardLoaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for modem_detail_card_loader is invalid. Received: " + tag);
            }
            case  LAYOUT_MVA10ACTIVITYDASHBOARD: {
                if ("layout/mva10_activity_dashboard_0".equals(tag)) {
                    return new Mva10ActivityDashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mva10_activity_dashboard is invalid. Received: " + tag);
            }
            // Internal id 174, mva_layout_appbar. It is distinct from layout_appbar, id 125 in
            // internalGetViewDataBinding3.
            case  LAYOUT_MVALAYOUTAPPBAR: {
                if ("layout/mva_layout_appbar_0".equals(tag)) {
                    return new MvaLayoutAppbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for mva_layout_appbar is invalid. Received: " + tag);
            }
            case  LAYOUT_MYACCOUNTRECYCLERITEM: {
                if ("layout/my_account_recycler_item_0".equals(tag)) {
                    return new MyAccountRecyclerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_account_recycler_item is invalid. Received: " + tag);
            }
            // Internal ids 176 and 177 are the configurable and read-only service card items. Both
            // are built by Impl-suffixed classes, and only the tag decides which one a view
            // receives.
            case  LAYOUT_MYSERVICESCARDCONFIGURABLEITEM: {
                if ("layout/my_services_card_configurable_item_0".equals(tag)) {
                    return new MyServicesCardConfigurableItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_services_card_configurable_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MYSERVICESCARDREADONLYITEM: {
                if ("layout/my_services_card_read_only_item_0".equals(tag)) {
                    return new MyServicesCardReadOnlyItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for my_services_card_read_only_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MYSERVICESDETAILACTIVITY: {
                if ("layout/my_services_detail_activity_0".equals(tag)) {
                    return new MyServicesDetailActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_services_detail_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_MYSERVICESRECYCLERITEM: {
                if ("layout/my_services_recycler_item_0".equals(tag)) {
                    return new MyServicesRecyclerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_services_recycler_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ONESERVICESACTIVITY: {
                if ("layout/one_services_activity_0".equals(tag)) {
                    return new OneServicesActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for one_services_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_ONESERVICESBANNER: {
                if ("layout/one_services_banner_0".equals(tag)) {
                    return new OneServicesBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for one_services_banner is invalid. Received: " + tag);
            }
            // Internal ids 180 to 183 cover one_services_activity, its banner and its two tabs.
            // Only the first tab, 182, is built by an Impl class.
            case  LAYOUT_ONESERVICESFIRSTTAB: {
                if ("layout/one_services_first_tab_0".equals(tag)) {
                    return new OneServicesFirstTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for one_services_first_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_ONESERVICESSECONDTAB: {
                if ("layout/one_services_second_tab_0".equals(tag)) {
                    return new OneServicesSecondTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for one_services_second_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_OPTINSITEM: {
                if ("layout/opt_ins_item_0".equals(tag)) {
                    return new OptInsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for opt_ins_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PRIMARYSMALLCARD: {
                if ("layout/primary_small_card_0".equals(tag)) {
                    return new PrimarySmallCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for primary_small_card is invalid. Received: " + tag);
            }
            case  LAYOUT_SERVICEREQUESTLISTITEM: {
                if ("layout/service_request_list_item_0".equals(tag)) {
                    return new ServiceRequestListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for service_request_list_item is invalid. Received: " + tag);
            }
            // Internal ids 187 and 188 are the sipo billing item and the sipo payment bottom
            // sheet.
            case  LAYOUT_SIPOBILLINGITEM: {
                if ("layout/sipo_billing_item_0".equals(tag)) {
                    return new SipoBillingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sipo_billing_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SIPOPAYMENTBOTTOMSHEET: {
                if ("layout/sipo_payment_bottom_sheet_0".equals(tag)) {
                    return new SipoPaymentBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sipo_payment_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_SMSVERIFICATIONINFOBOTTOMSHEET: {
                if ("layout/sms_verification_info_bottom_sheet_0".equals(tag)) {
                    return new SmsVerificationInfoBottomSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sms_verification_info_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_SPEEDOTHERPRODUCTCARDITEM: {
                if ("layout/speed_other_product_card_item_0".equals(tag)) {
                    return new SpeedOtherProductCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for speed_other_product_card_item is invalid. Received: " + tag);
            }
            case  LAYOUT_STEPPERVIEW: {
                if ("layout/stepper_view_0".equals(tag)) {
                    return new StepperViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for stepper_view is invalid. Received: " + tag);
            }
            // Internal ids 192 and 193 differ only by transfer in the layout name. The tags are
            // compared whole, so neither can match the other's check.
            case  LAYOUT_SWIPEESIMADAPTERPAGE: {
                if ("layout/swipe_esim_adapter_page_0".equals(tag)) {
                    return new SwipeEsimAdapterPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for swipe_esim_adapter_page is invalid. Received: " + tag);
            }
            case  LAYOUT_SWIPETRANSFERESIMADAPTERPAGE: {
                if ("layout/swipe_transfer_esim_adapter_page_0".equals(tag)) {
                    return new SwipeTransferEsimAdapterPageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for swipe_transfer_esim_adapter_page is invalid. Received: " + tag);
            }
            // Internal ids 194 to 200 are the usage layouts that close this block.
            case  LAYOUT_USAGEDETAILACTIVITY: {
                if ("layout/usage_detail_activity_0".equals(tag)) {
                    return new UsageDetailActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_detail_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_USAGEITEMSECTION: {
                if ("layout/usage_item_section_0".equals(tag)) {
                    return new UsageItemSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_item_section is invalid. Received: " + tag);
            }
            case  LAYOUT_USAGELISTACTIVITY: {
                if ("layout/usage_list_activity_0".equals(tag)) {
                    return new UsageListActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_list_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_USAGELISTCARDITEM: {
                if ("layout/usage_list_card_item_0".equals(tag)) {
                    return new UsageListCardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_list_card_item is invalid. Received: " + tag);
            }
            case  LAYOUT_USAGEPRIMARYCARD: {
                if ("layout/usage_primary_card_0".equals(tag)) {
                    return new UsagePrimaryCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_primary_card is invalid. Received: " + tag);
            }
            case  LAYOUT_USAGEPRIMARYCARDNOTLOGGED: {
                if ("layout/usage_primary_card_not_logged_0".equals(tag)) {
                    return new UsagePrimaryCardNotLoggedBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_primary_card_not_logged is invalid. Received: " + tag);
            }
            // Internal id 200, the last case of this helper.
            case  LAYOUT_USAGEPROGRESSITEM: {
                if ("layout/usage_progress_item_0".equals(tag)) {
                    return new UsageProgressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for usage_progress_item is invalid. Received: " + tag);
            }
        }
        // Not reached from getDataBinder, which passes only ids 151 to 200 here.
        return null;
    }

    /**
     * Entry point for binding a single inflated root view. It converts the R.layout id through
     * layoutIds; a result of zero means the layout is not one of this module's, and the method
     * returns null without touching the view. Otherwise the view must carry a tag, and the switch
     * hands the internal id to the helper that owns its block. Example: R.layout.layout_tick_item
     * gives 164, which is in the fourth group, so internalGetViewDataBinding4 checks for
     * layout/layout_tick_item_0 and returns LayoutTickItemBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get with one argument returns 0 for a key it does not hold. An unknown
        // layout id therefore yields 0 here rather than an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Internal ids start at 1 and none are negative, so this test only separates known layouts
        // from unknown ones.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down, so the helper compares the same object that
            // was checked for null.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched to a binding. This
                // throws RuntimeException, not the IllegalArgumentException the helpers use for a
                // wrong tag, so the two failures differ in type.
                throw new RuntimeException("view must have a tag");
            }
            // Each helper covers a block of fifty internal layout ids.
            switch(localizedLayoutId) {
                // First group: the fifty labels for ids 1 to 50, all routed to
                // internalGetViewDataBinding1. The labels fall through to the single block at the
                // end of the group, and that block returns, so control never falls into the next
                // group.
                case LAYOUT_ACTIVITYACCOUNTSELECTION:
                case LAYOUT_ACTIVITYACCOUNTSELECTIONSUBSCRIPTIONS:
                case LAYOUT_ACTIVITYACTIONBAR:
                case LAYOUT_ACTIVITYBILLOVERVIEW:
                case LAYOUT_ACTIVITYBILLOVERVIEWINACTIVEUSER:
                case LAYOUT_ACTIVITYBILLOVERVIEWPAYERSLIST:
                case LAYOUT_ACTIVITYCHANGEPASSWORD:
                case LAYOUT_ACTIVITYCHANGEPASSWORDTYPE:
                case LAYOUT_ACTIVITYCHANGEVTVPIN:
                case LAYOUT_ACTIVITYCONTRACTINFO:
                case LAYOUT_ACTIVITYCURRENTSPENDINGDETAIL:
                case LAYOUT_ACTIVITYCURRENTSPENDINGMULTIPLEPAYERS:
                case LAYOUT_ACTIVITYCURRENTSPENDINGONEPAYER:
                case LAYOUT_ACTIVITYCUSTOMERINFO:
                case LAYOUT_ACTIVITYDEFAULTROLE:
                case LAYOUT_ACTIVITYDEFAULTROLESUBSCRIPTIONS:
                case LAYOUT_ACTIVITYESIMEIDINFO:
                case LAYOUT_ACTIVITYESIMWELCOME:
                case LAYOUT_ACTIVITYESIMONBOARDING:
                case LAYOUT_ACTIVITYESIMPURCHASE:
                case LAYOUT_ACTIVITYESIMSETTINGS:
                case LAYOUT_ACTIVITYHANDSETCONTRACTDETAIL:
                case LAYOUT_ACTIVITYHANDSETCONTRACTS:
                case LAYOUT_ACTIVITYHOWTOPAY:
                case LAYOUT_ACTIVITYINSTALLATIONADDRESS:
                case LAYOUT_ACTIVITYINVOICEBREAKDOWN:
                case LAYOUT_ACTIVITYINVOICEBREAKDOWNDETAIL:
                case LAYOUT_ACTIVITYINVOICERECEIVINGREGISTER:
                case LAYOUT_ACTIVITYMYDEVICE:
                case LAYOUT_ACTIVITYNEWSDETAIL:
                case LAYOUT_ACTIVITYNEWSLIST:
                case LAYOUT_ACTIVITYONBOARDINGCOOKIESCONSENT:
                case LAYOUT_ACTIVITYONBOARDINGPERMISSIONSCONSENT:
                case LAYOUT_ACTIVITYONBOARDINGPERSONALISEDOFFERSCONSENT:
                case LAYOUT_ACTIVITYONLYDIGI:
                case LAYOUT_ACTIVITYOPTIN:
                case LAYOUT_ACTIVITYOUTAGE:
                case LAYOUT_ACTIVITYPAYMENTHISTORY:
                case LAYOUT_ACTIVITYPAYMENTRECEIPTHISTORY:
                case LAYOUT_ACTIVITYPREPAIDBILL:
                case LAYOUT_ACTIVITYQUALTRICS:
                case LAYOUT_ACTIVITYRECLAMATION:
                case LAYOUT_ACTIVITYSERVICEREQUESTSDETAIL:
                case LAYOUT_ACTIVITYSERVICEREQUESTSLIST:
                case LAYOUT_ACTIVITYSETTINGS:
                case LAYOUT_ACTIVITYSETTINGSAUTOMATEDLOGIN:
                case LAYOUT_ACTIVITYSETTINGSLANGUAGE:
                case LAYOUT_ACTIVITYSETTINGSWIDGET:
                case LAYOUT_ACTIVITYSETTINGSWIDGETSUBSCRIPTIONS:
                case LAYOUT_ACTIVITYSHAREDATAUSAGE: {
                    // Passes the internal id, not layoutId, because the helper's cases are keyed
                    // on the internal constants.
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                // Second group, ids 51 to 100. R.layout.banner_item, for example, arrives here as
                // 54.
                case LAYOUT_ACTIVITYTERMSANDCONDITIONS:
                case LAYOUT_ACTIVITYUPCPAYMENTSHISTORY:
                case LAYOUT_APPLICATIONSERVICESVIEW:
                case LAYOUT_BANNERITEM:
                case LAYOUT_BILLINGPRIMARYCARD:
                case LAYOUT_BOTTOMSHEETHEADER:
                case LAYOUT_CARDVIEWPAGERLAYOUT:
                case LAYOUT_CREDITHISTORYACTIVITY:
                case LAYOUT_CREDITSTATUSBOTTOMSHEET:
                case LAYOUT_CURRENTSPENDINGPAYERITEM:
                case LAYOUT_CUSTOMERINFOCUSTOMERITEM:
                case LAYOUT_CUSTOMERINFOPAYERITEM:
                case LAYOUT_DASHBOARDMENULISTITEM:
                case LAYOUT_DASHBOARDNAVIGATIONMYSERVICESBOTTOMSHEET:
                case LAYOUT_DIALOGFRAGMENTFIRSTTIMESUBSCRIBERPICKER:
                case LAYOUT_DIALOGFRAGMENTPAYERLISTINFO:
                case LAYOUT_ESIMCARDSLAYOUT:
                case LAYOUT_EIODETAILITEM:
                case LAYOUT_EIOERRORITEM:
                case LAYOUT_ESIMPURCHASESTEPFOUR:
                case LAYOUT_ESIMPURCHASESTEPONE:
                case LAYOUT_ESIMPURCHASESTEPTHREE:
                case LAYOUT_ESIMPURCHASESTEPTWO:
                case LAYOUT_ESIMSETTINGSEMPTYLAYOUT:
                case LAYOUT_ESIMTRANSFERPARENTLAYOUT:
                case LAYOUT_ESIMTRANSFERSTEPONE:
                case LAYOUT_FORMKEYVALUEINVOICEPAYMESSAGE:
                case LAYOUT_FORMKEYVALUEPASTBILL:
                case LAYOUT_FRAGMENTCUSTOMERIDENTITYBOTTOMSHEET:
                case LAYOUT_FRAGMENTESIMFORDIFFDEVICE:
                case LAYOUT_FRAGMENTHBOCREDENTIALSBOTTOMSHEET:
                case LAYOUT_FRAGMENTLOGINTOOMANYATTEMPSBOTTOMSHEET:
                case LAYOUT_FRAGMENTLOGOUTBOTTOMSHEET:
                case LAYOUT_FRAGMENTMINIADDONSBOTTOMSHEET:
                case LAYOUT_FRAGMENTMULTIDEVICEDELAYBOTTOMSHEET:
                case LAYOUT_FRAGMENTNUMBERSELECTORBOTTOMSHEET:
                case LAYOUT_FRAGMENTONLINEPAYMENTFAILEDBOTTOMSHEET:
                case LAYOUT_FRAGMENTONLINEPAYMENTSUCCESSBOTTOMSHEET:
                case LAYOUT_FRAGMENTPASSWORDRECOVERYSUCCESS:
                case LAYOUT_FRAGMENTPAYBYQRSHEET:
                case LAYOUT_FRAGMENTPAYINVOICEBOTTOMSHEET:
                case LAYOUT_FRAGMENTPOSTPONEPAYMENTBOTTOMSHEET:
                case LAYOUT_FRAGMENTPRIMACREDENTIALSBOTTOMSHEET:
                case LAYOUT_FRAGMENTREADMODEBOTTOM:
                case LAYOUT_FRAGMENTREFRESHFAILVTVBOTTOMSHEET:
                case LAYOUT_FRAGMENTREFRESHSUCCESSVTVBOTTOMSHEET:
                case LAYOUT_FRAGMENTREFRESHVTVBOTTOMSHEET:
                case LAYOUT_FRAGMENTSIMPLEGENERALBOTTOMSHEET:
                case LAYOUT_FRAGMENTSPEEDBOOSTERCONFIRMATIONDIALOG:
                case LAYOUT_FRAGMENTSPEEDBOOSTERDIALOG: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                // Third group, ids 101 to 150. Example: R.layout.item_role is stored as 115,
                // matches the LAYOUT_ITEMROLE label below, and goes to
                // internalGetViewDataBinding3.
                case  LAYOUT_FRAGMENTTOBIBOTTOMSHEET:
                case  LAYOUT_FRAGMENTVOYOCREDENTIALSBOTTOMSHEET:
                case  LAYOUT_FRAGMENTVTVEXPANSIONPACKAGEBOTTOMSHEET:
                case  LAYOUT_FRAGMENTVTVPASSWRECOVERYBOTTOMSHEET:
                case  LAYOUT_FRAGMENTWEAKPASSWORDBOTTOMSHEET:
                case  LAYOUT_FRAGMENTWRONGCREDENTIALSBOTTOMSHEET:
                case  LAYOUT_ICONWITHBADGE:
                case  LAYOUT_ITEMAPPLICATIONSERVICE:
                case  LAYOUT_ITEMCONNECTEDACCOUNT:
                case  LAYOUT_ITEMCREDITHISTORY:
                case  LAYOUT_ITEMDASHBOARDPRIMARYITEMS:
                case  LAYOUT_ITEMDASHBOARDSECONDARYSECTION:
                case  LAYOUT_ITEMHOWTOPAY:
                case  LAYOUT_ITEMPASSWORDTYPE:
                case  LAYOUT_ITEMROLE:
                case  LAYOUT_ITEMROLESUBSCRIPTION:
                case  LAYOUT_ITEMSETTINGWIDGETMSISDNSUBSCRIPTION:
                case  LAYOUT_ITEMSHAREDATAUSAGE:
                case  LAYOUT_ITEMSHIMMERPRIMARYCARD:
                case  LAYOUT_ITEMSHIMMERSECONDARYCARD:
                case  LAYOUT_ITEMSHIMMERSMALLCARD:
                case  LAYOUT_ITEMTVCHANNELLOGO:
                case  LAYOUT_ITEMVTVDEVICE:
                case  LAYOUT_ITEMVTVSETTOPBOX:
                case  LAYOUT_LAYOUTAPPBAR:
                case  LAYOUT_LAYOUTBILLEXUPCMIGRATIONITEM:
                case  LAYOUT_LAYOUTBILLOVERVIEWCREDITNOTE:
                case  LAYOUT_LAYOUTBILLOVERVIEWHEADERITEM:
                case  LAYOUT_LAYOUTBILLOVERVIEWINCREATIONVIEW:
                case  LAYOUT_LAYOUTBILLOVERVIEWINVOICEITEM:
                case  LAYOUT_LAYOUTBILLOVERVIEWLINKITEM:
                case  LAYOUT_LAYOUTBILLOVERVIEWPAYMENTITEM:
                case  LAYOUT_LAYOUTBILLOVERVIEWSMARTOVERVIEWINVOICEITEM:
                case  LAYOUT_LAYOUTBILLRETRIEVERBANNERVIEW:
                case  LAYOUT_LAYOUTBILLINGCREDITITEM:
                case  LAYOUT_LAYOUTBUTTONWITHARROW:
                case  LAYOUT_LAYOUTCONTRACTINFOITEM:
                case  LAYOUT_LAYOUTCURRENTSPENDINGITEM:
                case  LAYOUT_LAYOUTHANDSETCONTRACTDETAILCONTRACTITEM:
                case  LAYOUT_LAYOUTHANDSETCONTRACTDETAILINSTALLMENTITEM:
                case  LAYOUT_LAYOUTHANDSETCONTRACTITEM:
                case  LAYOUT_LAYOUTHARDWARERENTALITEM:
                case  LAYOUT_LAYOUTICONLABELAMOUNTITEM:
                case  LAYOUT_LAYOUTINSTALLATIONADDRESSITEM:
                case  LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGE:
                case  LAYOUT_LAYOUTINVOICEBREAKDOWNDETAILUSAGEITEM:
                case  LAYOUT_LAYOUTINVOICEBREAKDOWNHEADERITEM:
                case  LAYOUT_LAYOUTINVOICEBREAKDOWNPAYMENTBREAKDOWN:
                case  LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGE:
                case  LAYOUT_LAYOUTINVOICEBREAKDOWNUSAGEITEM: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                // Fourth group, ids 151 to 200. A new layout needs a label in exactly one group,
                // the one whose helper holds its case. A label in the wrong group sends the id to
                // a helper with no matching case, and that helper returns null.
                case  LAYOUT_LAYOUTINVOICEPAYMENT:
                case  LAYOUT_LAYOUTLANGUAGEITEM:
                case  LAYOUT_LAYOUTMENUITEM:
                case  LAYOUT_LAYOUTMESSAGEITEM:
                case  LAYOUT_LAYOUTPAYMENTHISTORYITEM:
                case  LAYOUT_LAYOUTPAYMENTITEM:
                case  LAYOUT_LAYOUTPAYMENTRECEIPTHISTORYITEM:
                case  LAYOUT_LAYOUTPREPAIDBILLCUSTOMER:
                case  LAYOUT_LAYOUTREGULARPAYMENT:
                case  LAYOUT_LAYOUTSETTINGSCUSTOMIZATION:
                case  LAYOUT_LAYOUTSETTINGSGATEWAY:
                case  LAYOUT_LAYOUTSETTINGSLOGIN:
                case  LAYOUT_LAYOUTSETTINGSPRIVACY:
                case  LAYOUT_LAYOUTTICKITEM:
                case  LAYOUT_LISTITEMDEVICEINFO:
                case  LAYOUT_LISTITEMFORMBUTTON:
                case  LAYOUT_LISTITEMLABELVALUE:
                case  LAYOUT_LISTITEMSECTION:
                case  LAYOUT_LOADINGLAYOUT:
                case  LAYOUT_MODEMDETAILACTIVITY:
                case  LAYOUT_MODEMDETAILCARD:
                case  LAYOUT_MODEMDETAILCARDLOADER:
                case  LAYOUT_MVA10ACTIVITYDASHBOARD:
                case  LAYOUT_MVALAYOUTAPPBAR:
                case  LAYOUT_MYACCOUNTRECYCLERITEM:
                case  LAYOUT_MYSERVICESCARDCONFIGURABLEITEM:
                case  LAYOUT_MYSERVICESCARDREADONLYITEM:
                case  LAYOUT_MYSERVICESDETAILACTIVITY:
                case  LAYOUT_MYSERVICESRECYCLERITEM:
                case  LAYOUT_ONESERVICESACTIVITY:
                case  LAYOUT_ONESERVICESBANNER:
                case  LAYOUT_ONESERVICESFIRSTTAB:
                case  LAYOUT_ONESERVICESSECONDTAB:
                case  LAYOUT_OPTINSITEM:
                case  LAYOUT_PRIMARYSMALLCARD:
                case  LAYOUT_SERVICEREQUESTLISTITEM:
                case  LAYOUT_SIPOBILLINGITEM:
                case  LAYOUT_SIPOPAYMENTBOTTOMSHEET:
                case  LAYOUT_SMSVERIFICATIONINFOBOTTOMSHEET:
                case  LAYOUT_SPEEDOTHERPRODUCTCARDITEM:
                case  LAYOUT_STEPPERVIEW:
                case  LAYOUT_SWIPEESIMADAPTERPAGE:
                case  LAYOUT_SWIPETRANSFERESIMADAPTERPAGE:
                case  LAYOUT_USAGEDETAILACTIVITY:
                case  LAYOUT_USAGEITEMSECTION:
                case  LAYOUT_USAGELISTACTIVITY:
                case  LAYOUT_USAGELISTCARDITEM:
                case  LAYOUT_USAGEPRIMARYCARD:
                case  LAYOUT_USAGEPRIMARYCARDNOTLOGGED:
                case  LAYOUT_USAGEPROGRESSITEM: {
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
                // Final group, ids 201 to 205, routed to internalGetViewDataBinding5, which is
                // declared after this method.
                case  LAYOUT_VIEWNAVIGATIONBACKGROUND:
                case  LAYOUT_VIEWNAVIGATIONBUTTON:
                case  LAYOUT_VIEWVTVDEVICES:
                case  LAYOUT_VIEWVTVSECURITYCODE:
                case  LAYOUT_VIEWVTVSETTOPBOX: {
                    return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when layoutIds has no entry for layoutId. Every one of the 205 internal ids has
        // a label above, and each labelled block returns.
        return null;
    }

    /**
     * Serves the five ids 201 to 205, with the same per-case tag check as the other helpers.
     */
    public final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view, int internalId,
            Object tag) {
        switch(internalId) {
            // Internal id 201, from R.layout.view_navigation_background. Trace: layoutIds gives
            // 201, the final label group in getDataBinder routes it here, and the tag
            // layout/view_navigation_background_0 yields ViewNavigationBackgroundBinding.
            case LAYOUT_VIEWNAVIGATIONBACKGROUND: {
                if ("layout/view_navigation_background_0".equals(tag)) {
                    return new ViewNavigationBackgroundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_navigation_background is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWNAVIGATIONBUTTON: {
                if ("layout/view_navigation_button_0".equals(tag)) {
                    return new ViewNavigationButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_navigation_button is invalid. Received: " + tag);
            }
            // Internal ids 203 and 205 come from view_vtv_devices and view_vtv_set_top_box. The
            // item_ layouts with similar names, ids 123 and 124, are separate layouts with their
            // own tags in internalGetViewDataBinding3.
            case LAYOUT_VIEWVTVDEVICES: {
                if ("layout/view_vtv_devices_0".equals(tag)) {
                    return new ViewVtvDevicesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vtv_devices is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWVTVSECURITYCODE: {
                if ("layout/view_vtv_security_code_0".equals(tag)) {
                    return new ViewVtvSecurityCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vtv_security_code is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWVTVSETTOPBOX: {
                if ("layout/view_vtv_set_top_box_0".equals(tag)) {
                    return new ViewVtvSetTopBoxBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vtv_set_top_box is invalid. Received: " + tag);
            }
        }
        // Not reached through getDataBinder, which passes only ids 201 to 205 here.
        return null;
    }

    /**
     * Overload that takes an array of root views. A null or empty array returns null at once. For
     * a layout known to layoutIds, it requires a tag on the first view and throws RuntimeException
     * if that tag is null. It then returns null, so no binding of this module comes from this
     * overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot fail on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload: zero for a layout this mapper does not
        // know.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a root view tag such as layout/banner_item_0 back to its R.layout id through
     * InnerLayoutIdLookup; a null tag or one not in the table gives 0. The keys are the same
     * strings the helpers compare against. Feeding the result to getDataBinder therefore reaches
     * the case that accepts that tag: layout/banner_item_0 gives R.layout.banner_item, which
     * layoutIds turns into 54.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without a lookup. HashMap accepts a null key, but none is ever
        // stored, so the answer would be 0 either way.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test, so a missing key returns 0 instead of
        // throwing NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Names a binding variable id using InnerBrLookup; for example, 12 gives model and 0 gives
     * _all. SparseArray.get returns null for an id not in the table, so ids outside 0 to 30 come
     * back as null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the three further mappers for the data binding runtime to consult alongside this
     * one. Each call builds a new list and new mapper instances, so callers get no shared list to
     * modify. The capacity of 3 matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // DataBinderMapperImpl here is the class from androidx.databinding.library.baseAdapters,
        // as the import shows, not a class of this package.
        result.add(new DataBinderMapperImpl());
        // KitDataBinderMapper and WidgetsDataBinderMapper come from the shared.ui.kit packages.
        // This mapper keeps no reference to them beyond the list it returns.
        result.add(new KitDataBinderMapper());
        result.add(new WidgetsDataBinderMapper());
        return result;
    }

    /**
     * Table from binding variable ids to their names, read by convertBrIdToString. Ids run from 0
     * to 30 without gaps, and the initial capacity of 31 equals the number of entries.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(31);

        static {
            // Id 0 is _all, which the data binding library reserves to stand for every property of
            // an observable at once.
            sKeys.put(0, "_all");
            // From here the names are listed in ASCII order, with uppercase letters sorting before
            // lowercase, so each id is the name's position in that sorted list. itemVisibility at
            // 9 comes before items at 10 for that reason. Inserting a name in the middle would
            // shift the ids of every name after it.
            sKeys.put(1, "actionCallback");
            sKeys.put(2, "callback");
            sKeys.put(3, "content");
            sKeys.put(4, "dashboardModel");
            sKeys.put(5, "everythingIsOkViewModel");
            sKeys.put(6, "invalidCredentialsBody");
            sKeys.put(7, "item");
            sKeys.put(8, "itemId");
            sKeys.put(9, "itemVisibility");
            sKeys.put(10, "items");
            sKeys.put(11, "loaderVisibility");
            sKeys.put(12, "model");
            sKeys.put(13, "onCloseCallback");
            sKeys.put(14, "onRefreshButtonClickListener");
            sKeys.put(15, "paymentItem");
            sKeys.put(16, "sipoItem");
            sKeys.put(17, "statusCode");
            // Ids 18 and 19 sort before stepperVisible at 20 because digits come before letters in
            // ASCII.
            sKeys.put(18, "step1selected");
            sKeys.put(19, "step2selected");
            sKeys.put(20, "stepperVisible");
            sKeys.put(21, "swipeViewModel");
            sKeys.put(22, "title");
            sKeys.put(23, "toolbarCallback");
            sKeys.put(24, "toolbarModel");
            sKeys.put(25, "txtBody");
            sKeys.put(26, "url");
            sKeys.put(27, "userModelProvider");
            sKeys.put(28, "viewModel");
            sKeys.put(29, "viewVisibility");
            // Id 30, the highest; convertBrIdToString returns null for anything above it.
            sKeys.put(30, "visible");
        }
    }

    /**
     * Table from root view tag strings to R.layout ids, read by getLayoutId. Its 205 keys are the
     * same strings the helper cases compare against, one for each layout in layoutIds. HashMap's
     * capacity argument is a starting size, not a limit, and the map grows as entries are added.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(205);

        static {
            // Example: layout/activity_account_selection_0 maps to
            // R.layout.activity_account_selection. layoutIds maps that to 1, and case 1 in
            // internalGetViewDataBinding1 accepts exactly this key as its tag.
            sKeys.put("layout/activity_account_selection_0", R.layout.activity_account_selection);
            sKeys.put("layout/activity_account_selection_subscriptions_0", R.layout.activity_account_selection_subscriptions);
            sKeys.put("layout/activity_action_bar_0", R.layout.activity_action_bar);
            sKeys.put("layout/activity_bill_overview_0", R.layout.activity_bill_overview);
            sKeys.put("layout/activity_bill_overview_inactive_user_0", R.layout.activity_bill_overview_inactive_user);
            sKeys.put("layout/activity_bill_overview_payers_list_0", R.layout.activity_bill_overview_payers_list);
            sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
            sKeys.put("layout/activity_change_password_type_0", R.layout.activity_change_password_type);
            sKeys.put("layout/activity_change_vtv_pin_0", R.layout.activity_change_vtv_pin);
            sKeys.put("layout/activity_contract_info_0", R.layout.activity_contract_info);
            sKeys.put("layout/activity_current_spending_detail_0", R.layout.activity_current_spending_detail);
            sKeys.put("layout/activity_current_spending_multiple_payers_0", R.layout.activity_current_spending_multiple_payers);
            sKeys.put("layout/activity_current_spending_one_payer_0", R.layout.activity_current_spending_one_payer);
            sKeys.put("layout/activity_customer_info_0", R.layout.activity_customer_info);
            sKeys.put("layout/activity_default_role_0", R.layout.activity_default_role);
            sKeys.put("layout/activity_default_role_subscriptions_0", R.layout.activity_default_role_subscriptions);
            sKeys.put("layout/activity_e_sim_eid_info_0", R.layout.activity_e_sim_eid_info);
            sKeys.put("layout/activity_e_sim_welcome_0", R.layout.activity_e_sim_welcome);
            sKeys.put("layout/activity_esim_onboarding_0", R.layout.activity_esim_onboarding);
            sKeys.put("layout/activity_esim_purchase_0", R.layout.activity_esim_purchase);
            sKeys.put("layout/activity_esim_settings_0", R.layout.activity_esim_settings);
            sKeys.put("layout/activity_handset_contract_detail_0", R.layout.activity_handset_contract_detail);
            sKeys.put("layout/activity_handset_contracts_0", R.layout.activity_handset_contracts);
            sKeys.put("layout/activity_how_to_pay_0", R.layout.activity_how_to_pay);
            sKeys.put("layout/activity_installation_address_0", R.layout.activity_installation_address);
            sKeys.put("layout/activity_invoice_breakdown_0", R.layout.activity_invoice_breakdown);
            sKeys.put("layout/activity_invoice_breakdown_detail_0", R.layout.activity_invoice_breakdown_detail);
            sKeys.put("layout/activity_invoice_receiving_register_0", R.layout.activity_invoice_receiving_register);
            sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
            sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
            sKeys.put("layout/activity_news_list_0", R.layout.activity_news_list);
            sKeys.put("layout/activity_onboarding_cookies_consent_0", R.layout.activity_onboarding_cookies_consent);
            sKeys.put("layout/activity_onboarding_permissions_consent_0", R.layout.activity_onboarding_permissions_consent);
            sKeys.put("layout/activity_onboarding_personalised_offers_consent_0", R.layout.activity_onboarding_personalised_offers_consent);
            sKeys.put("layout/activity_only_digi_0", R.layout.activity_only_digi);
            sKeys.put("layout/activity_optin_0", R.layout.activity_optin);
            sKeys.put("layout/activity_outage_0", R.layout.activity_outage);
            sKeys.put("layout/activity_payment_history_0", R.layout.activity_payment_history);
            sKeys.put("layout/activity_payment_receipt_history_0", R.layout.activity_payment_receipt_history);
            sKeys.put("layout/activity_prepaid_bill_0", R.layout.activity_prepaid_bill);
            sKeys.put("layout/activity_qualtrics_0", R.layout.activity_qualtrics);
            sKeys.put("layout/activity_reclamation_0", R.layout.activity_reclamation);
            sKeys.put("layout/activity_service_requests_detail_0", R.layout.activity_service_requests_detail);
            sKeys.put("layout/activity_service_requests_list_0", R.layout.activity_service_requests_list);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_settings_automated_login_0", R.layout.activity_settings_automated_login);
            sKeys.put("layout/activity_settings_language_0", R.layout.activity_settings_language);
            sKeys.put("layout/activity_settings_widget_0", R.layout.activity_settings_widget);
            sKeys.put("layout/activity_settings_widget_subscriptions_0", R.layout.activity_settings_widget_subscriptions);
            sKeys.put("layout/activity_share_data_usage_0", R.layout.activity_share_data_usage);
            sKeys.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
            sKeys.put("layout/activity_upc_payments_history_0", R.layout.activity_upc_payments_history);
            sKeys.put("layout/application_services_view_0", R.layout.application_services_view);
            // This entry turns layout/banner_item_0 into R.layout.banner_item, closing the round
            // trip with the case that checks the same string in internalGetViewDataBinding2.
            sKeys.put("layout/banner_item_0", R.layout.banner_item);
            sKeys.put("layout/billing_primary_card_0", R.layout.billing_primary_card);
            sKeys.put("layout/bottom_sheet_header_0", R.layout.bottom_sheet_header);
            sKeys.put("layout/card_viewpager_layout_0", R.layout.card_viewpager_layout);
            sKeys.put("layout/credit_history_activity_0", R.layout.credit_history_activity);
            sKeys.put("layout/credit_status_bottom_sheet_0", R.layout.credit_status_bottom_sheet);
            sKeys.put("layout/current_spending_payer_item_0", R.layout.current_spending_payer_item);
            sKeys.put("layout/customer_info_customer_item_0", R.layout.customer_info_customer_item);
            sKeys.put("layout/customer_info_payer_item_0", R.layout.customer_info_payer_item);
            sKeys.put("layout/dashboard_menu_list_item_0", R.layout.dashboard_menu_list_item);
            sKeys.put("layout/dashboard_navigation_my_services_bottom_sheet_0", R.layout.dashboard_navigation_my_services_bottom_sheet);
            sKeys.put("layout/dialog_fragment_first_time_subscriber_picker_0", R.layout.dialog_fragment_first_time_subscriber_picker);
            sKeys.put("layout/dialog_fragment_payer_list_info_0", R.layout.dialog_fragment_payer_list_info);
            sKeys.put("layout/e_sim_cards_layout_0", R.layout.e_sim_cards_layout);
            sKeys.put("layout/eio_detail_item_0", R.layout.eio_detail_item);
            sKeys.put("layout/eio_error_item_0", R.layout.eio_error_item);
            sKeys.put("layout/esim_purchase_step_four_0", R.layout.esim_purchase_step_four);
            sKeys.put("layout/esim_purchase_step_one_0", R.layout.esim_purchase_step_one);
            sKeys.put("layout/esim_purchase_step_three_0", R.layout.esim_purchase_step_three);
            sKeys.put("layout/esim_purchase_step_two_0", R.layout.esim_purchase_step_two);
            sKeys.put("layout/esim_settings_empty_layout_0", R.layout.esim_settings_empty_layout);
            sKeys.put("layout/esim_transfer_parent_layout_0", R.layout.esim_transfer_parent_layout);
            sKeys.put("layout/esim_transfer_step_one_0", R.layout.esim_transfer_step_one);
            sKeys.put("layout/form_key_value_invoice_pay_message_0", R.layout.form_key_value_invoice_pay_message);
            sKeys.put("layout/form_key_value_past_bill_0", R.layout.form_key_value_past_bill);
            sKeys.put("layout/fragment_customer_identity_bottom_sheet_0", R.layout.fragment_customer_identity_bottom_sheet);
            sKeys.put("layout/fragment_esim_for_diff_device_0", R.layout.fragment_esim_for_diff_device);
            sKeys.put("layout/fragment_hbo_credentials_bottom_sheet_0", R.layout.fragment_hbo_credentials_bottom_sheet);
            sKeys.put("layout/fragment_login_too_many_attemps_bottom_sheet_0", R.layout.fragment_login_too_many_attemps_bottom_sheet);
            sKeys.put("layout/fragment_logout_bottom_sheet_0", R.layout.fragment_logout_bottom_sheet);
            sKeys.put("layout/fragment_mini_addons_bottom_sheet_0", R.layout.fragment_mini_addons_bottom_sheet);
            sKeys.put("layout/fragment_multi_device_delay_bottom_sheet_0", R.layout.fragment_multi_device_delay_bottom_sheet);
            sKeys.put("layout/fragment_number_selector_bottom_sheet_0", R.layout.fragment_number_selector_bottom_sheet);
            sKeys.put("layout/fragment_online_payment_failed_bottom_sheet_0", R.layout.fragment_online_payment_failed_bottom_sheet);
            sKeys.put("layout/fragment_online_payment_success_bottom_sheet_0", R.layout.fragment_online_payment_success_bottom_sheet);
            sKeys.put("layout/fragment_password_recovery_success_0", R.layout.fragment_password_recovery_success);
            sKeys.put("layout/fragment_pay_by_qr_sheet_0", R.layout.fragment_pay_by_qr_sheet);
            sKeys.put("layout/fragment_pay_invoice_bottom_sheet_0", R.layout.fragment_pay_invoice_bottom_sheet);
            sKeys.put("layout/fragment_postpone_payment_bottom_sheet_0", R.layout.fragment_postpone_payment_bottom_sheet);
            sKeys.put("layout/fragment_prima_credentials_bottom_sheet_0", R.layout.fragment_prima_credentials_bottom_sheet);
            sKeys.put("layout/fragment_read_mode_bottom_0", R.layout.fragment_read_mode_bottom);
            sKeys.put("layout/fragment_refresh_fail_vtv_bottom_sheet_0", R.layout.fragment_refresh_fail_vtv_bottom_sheet);
            sKeys.put("layout/fragment_refresh_success_vtv_bottom_sheet_0", R.layout.fragment_refresh_success_vtv_bottom_sheet);
            sKeys.put("layout/fragment_refresh_vtv_bottom_sheet_0", R.layout.fragment_refresh_vtv_bottom_sheet);
            sKeys.put("layout/fragment_simple_general_bottom_sheet_0", R.layout.fragment_simple_general_bottom_sheet);
            // These two dialog entries map tags to the layouts that layoutIds stores under 99 and
            // 100.
            sKeys.put("layout/fragment_cytario_confirmation_dialog_0", R.layout.fragment_cytario_confirmation_dialog);
            sKeys.put("layout/fragment_cytario_dialog_0", R.layout.fragment_cytario_dialog);
            sKeys.put("layout/fragment_tobi_bottom_sheet_0", R.layout.fragment_tobi_bottom_sheet);
            sKeys.put("layout/fragment_voyo_credentials_bottom_sheet_0", R.layout.fragment_voyo_credentials_bottom_sheet);
            sKeys.put("layout/fragment_vtv_expansion_package_bottom_sheet_0", R.layout.fragment_vtv_expansion_package_bottom_sheet);
            sKeys.put("layout/fragment_vtv_passw_recovery_bottom_sheet_0", R.layout.fragment_vtv_passw_recovery_bottom_sheet);
            sKeys.put("layout/fragment_weak_password_bottom_sheet_0", R.layout.fragment_weak_password_bottom_sheet);
            sKeys.put("layout/fragment_wrong_credentials_bottom_sheet_0", R.layout.fragment_wrong_credentials_bottom_sheet);
            sKeys.put("layout/icon_with_badge_0", R.layout.icon_with_badge);
            sKeys.put("layout/item_application_service_0", R.layout.item_application_service);
            sKeys.put("layout/item_connected_account_0", R.layout.item_connected_account);
            sKeys.put("layout/item_credit_history_0", R.layout.item_credit_history);
            sKeys.put("layout/item_dashboard_primary_items_0", R.layout.item_dashboard_primary_items);
            sKeys.put("layout/item_dashboard_secondary_section_0", R.layout.item_dashboard_secondary_section);
            sKeys.put("layout/item_how_to_pay_0", R.layout.item_how_to_pay);
            sKeys.put("layout/item_password_type_0", R.layout.item_password_type);
            sKeys.put("layout/item_role_0", R.layout.item_role);
            sKeys.put("layout/item_role_subscription_0", R.layout.item_role_subscription);
            sKeys.put("layout/item_setting_widget_msisdn_subscription_0", R.layout.item_setting_widget_msisdn_subscription);
            sKeys.put("layout/item_share_data_usage_0", R.layout.item_share_data_usage);
            sKeys.put("layout/item_shimmer_primary_card_0", R.layout.item_shimmer_primary_card);
            sKeys.put("layout/item_shimmer_secondary_card_0", R.layout.item_shimmer_secondary_card);
            sKeys.put("layout/item_shimmer_small_card_0", R.layout.item_shimmer_small_card);
            sKeys.put("layout/item_tv_channel_logo_0", R.layout.item_tv_channel_logo);
            sKeys.put("layout/item_vtv_device_0", R.layout.item_vtv_device);
            sKeys.put("layout/item_vtv_set_top_box_0", R.layout.item_vtv_set_top_box);
            sKeys.put("layout/layout_appbar_0", R.layout.layout_appbar);
            sKeys.put("layout/layout_bill_exupc_migration_item_0", R.layout.layout_bill_exupc_migration_item);
            sKeys.put("layout/layout_bill_overview_credit_note_0", R.layout.layout_bill_overview_credit_note);
            sKeys.put("layout/layout_bill_overview_header_item_0", R.layout.layout_bill_overview_header_item);
            sKeys.put("layout/layout_bill_overview_in_creation_view_0", R.layout.layout_bill_overview_in_creation_view);
            sKeys.put("layout/layout_bill_overview_invoice_item_0", R.layout.layout_bill_overview_invoice_item);
            sKeys.put("layout/layout_bill_overview_link_item_0", R.layout.layout_bill_overview_link_item);
            sKeys.put("layout/layout_bill_overview_payment_item_0", R.layout.layout_bill_overview_payment_item);
            sKeys.put("layout/layout_bill_overview_smart_overview_invoice_item_0", R.layout.layout_bill_overview_smart_overview_invoice_item);
            sKeys.put("layout/layout_bill_retriever_banner_view_0", R.layout.layout_bill_retriever_banner_view);
            sKeys.put("layout/layout_billing_credit_item_0", R.layout.layout_billing_credit_item);
            sKeys.put("layout/layout_button_with_arrow_0", R.layout.layout_button_with_arrow);
            sKeys.put("layout/layout_contract_info_item_0", R.layout.layout_contract_info_item);
            sKeys.put("layout/layout_current_spending_item_0", R.layout.layout_current_spending_item);
            sKeys.put("layout/layout_handset_contract_detail_contract_item_0", R.layout.layout_handset_contract_detail_contract_item);
            sKeys.put("layout/layout_handset_contract_detail_installment_item_0", R.layout.layout_handset_contract_detail_installment_item);
            sKeys.put("layout/layout_handset_contract_item_0", R.layout.layout_handset_contract_item);
            sKeys.put("layout/layout_hardware_rental_item_0", R.layout.layout_hardware_rental_item);
            sKeys.put("layout/layout_icon_label_amount_item_0", R.layout.layout_icon_label_amount_item);
            sKeys.put("layout/layout_installation_address_item_0", R.layout.layout_installation_address_item);
            sKeys.put("layout/layout_invoice_breakdown_detail_usage_0", R.layout.layout_invoice_breakdown_detail_usage);
            sKeys.put("layout/layout_invoice_breakdown_detail_usage_item_0", R.layout.layout_invoice_breakdown_detail_usage_item);
            sKeys.put("layout/layout_invoice_breakdown_header_item_0", R.layout.layout_invoice_breakdown_header_item);
            sKeys.put("layout/layout_invoice_breakdown_payment_breakdown_0", R.layout.layout_invoice_breakdown_payment_breakdown);
            sKeys.put("layout/layout_invoice_breakdown_usage_0", R.layout.layout_invoice_breakdown_usage);
            sKeys.put("layout/layout_invoice_breakdown_usage_item_0", R.layout.layout_invoice_breakdown_usage_item);
            sKeys.put("layout/layout_invoice_payment_0", R.layout.layout_invoice_payment);
            sKeys.put("layout/layout_language_item_0", R.layout.layout_language_item);
            sKeys.put("layout/layout_menu_item_0", R.layout.layout_menu_item);
            sKeys.put("layout/layout_message_item_0", R.layout.layout_message_item);
            sKeys.put("layout/layout_payment_history_item_0", R.layout.layout_payment_history_item);
            sKeys.put("layout/layout_payment_item_0", R.layout.layout_payment_item);
            sKeys.put("layout/layout_payment_receipt_history_item_0", R.layout.layout_payment_receipt_history_item);
            sKeys.put("layout/layout_prepaid_bill_customer_0", R.layout.layout_prepaid_bill_customer);
            sKeys.put("layout/layout_regular_payment_0", R.layout.layout_regular_payment);
            sKeys.put("layout/layout_settings_customization_0", R.layout.layout_settings_customization);
            sKeys.put("layout/layout_settings_gateway_0", R.layout.layout_settings_gateway);
            sKeys.put("layout/layout_settings_login_0", R.layout.layout_settings_login);
            sKeys.put("layout/layout_settings_privacy_0", R.layout.layout_settings_privacy);
            sKeys.put("layout/layout_tick_item_0", R.layout.layout_tick_item);
            sKeys.put("layout/listitem_device_info_0", R.layout.listitem_device_info);
            sKeys.put("layout/listitem_form_button_0", R.layout.listitem_form_button);
            sKeys.put("layout/listitem_label_value_0", R.layout.listitem_label_value);
            sKeys.put("layout/listitem_section_0", R.layout.listitem_section);
            sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
            sKeys.put("layout/modem_detail_activity_0", R.layout.modem_detail_activity);
            sKeys.put("layout/modem_detail_card_0", R.layout.modem_detail_card);
            sKeys.put("layout/modem_detail_card_loader_0", R.layout.modem_detail_card_loader);
            sKeys.put("layout/mva10_activity_dashboard_0", R.layout.mva10_activity_dashboard);
            sKeys.put("layout/mva_layout_appbar_0", R.layout.mva_layout_appbar);
            sKeys.put("layout/my_account_recycler_item_0", R.layout.my_account_recycler_item);
            sKeys.put("layout/my_services_card_configurable_item_0", R.layout.my_services_card_configurable_item);
            sKeys.put("layout/my_services_card_read_only_item_0", R.layout.my_services_card_read_only_item);
            sKeys.put("layout/my_services_detail_activity_0", R.layout.my_services_detail_activity);
            sKeys.put("layout/my_services_recycler_item_0", R.layout.my_services_recycler_item);
            sKeys.put("layout/one_services_activity_0", R.layout.one_services_activity);
            sKeys.put("layout/one_services_banner_0", R.layout.one_services_banner);
            sKeys.put("layout/one_services_first_tab_0", R.layout.one_services_first_tab);
            sKeys.put("layout/one_services_second_tab_0", R.layout.one_services_second_tab);
            sKeys.put("layout/opt_ins_item_0", R.layout.opt_ins_item);
            sKeys.put("layout/primary_small_card_0", R.layout.primary_small_card);
            sKeys.put("layout/service_request_list_item_0", R.layout.service_request_list_item);
            sKeys.put("layout/sipo_billing_item_0", R.layout.sipo_billing_item);
            sKeys.put("layout/sipo_payment_bottom_sheet_0", R.layout.sipo_payment_bottom_sheet);
            sKeys.put("layout/sms_verification_info_bottom_sheet_0", R.layout.sms_verification_info_bottom_sheet);
            sKeys.put("layout/speed_other_product_card_item_0", R.layout.speed_other_product_card_item);
            sKeys.put("layout/stepper_view_0", R.layout.stepper_view);
            sKeys.put("layout/swipe_esim_adapter_page_0", R.layout.swipe_esim_adapter_page);
            sKeys.put("layout/swipe_transfer_esim_adapter_page_0", R.layout.swipe_transfer_esim_adapter_page);
            sKeys.put("layout/usage_detail_activity_0", R.layout.usage_detail_activity);
            sKeys.put("layout/usage_item_section_0", R.layout.usage_item_section);
            sKeys.put("layout/usage_list_activity_0", R.layout.usage_list_activity);
            sKeys.put("layout/usage_list_card_item_0", R.layout.usage_list_card_item);
            sKeys.put("layout/usage_primary_card_0", R.layout.usage_primary_card);
            sKeys.put("layout/usage_primary_card_not_logged_0", R.layout.usage_primary_card_not_logged);
            sKeys.put("layout/usage_progress_item_0", R.layout.usage_progress_item);
            sKeys.put("layout/view_navigation_background_0", R.layout.view_navigation_background);
            sKeys.put("layout/view_navigation_button_0", R.layout.view_navigation_button);
            sKeys.put("layout/view_vtv_devices_0", R.layout.view_vtv_devices);
            sKeys.put("layout/view_vtv_security_code_0", R.layout.view_vtv_security_code);
            // Last of the 205 entries, matching internal id 205 in internalGetViewDataBinding5.
            sKeys.put("layout/view_vtv_set_top_box_0", R.layout.view_vtv_set_top_box);
        }
    }
}
