package lib.mcare.core.services.di.modules

import app.client.core.ui.myservices.CustomerInfoViewModel
import app.client.core.ui.myservices.ContractInfoViewModel
import app.base.core.data.handset.HandsetContractsViewModel
import app.base.core.ui.services.HandsetContractDetailViewModel
import app.base.core.ui.services.CardViewModel
import app.base.core.ui.services.InstallationAddressViewModel
import com.evnorix.vodafone.ui.myservices.InstallationAddressActivityArgs
import com.evnorix.vodafone.ui.myservices.ModemDetailActivityArgs
import com.evnorix.vodafone.ui.myservices.HandsetContractDetailActivityArgs
import app.billing.CreditHistoryViewModel
import app.billing.PaymentHistoryViewModel
import app.billing.PrepaidBillViewModel
import app.billing.ReceiptHistoryViewModel
import app.core.main.ui.settings.SettingsViewModel
import app.shared.core.ui.billing.InvoiceBreakdownDetailViewModel
import app.shared.core.ui.billing.InvoiceReceivingRegisterViewModel
import com.evnorix.vodafone.ui.billing.InvoiceBreakdownDetailActivityArgs
import app.mobile.shared.ui.viewmodels.NewsDetailViewModel
import app.mobile.shared.ui.viewmodels.NewsListViewModel
import app.mobile.shared.ui.viewmodels.ServiceRequestsDetailViewModel
import app.mobile.shared.ui.viewmodels.ServiceRequestsListViewModel
import com.evnorix.vodafone.ui.myaccount.NewsDetailActivityArgs
import com.evnorix.vodafone.ui.myaccount.ServiceRequestsDetailActivityArgs
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardViewModel
import app.mobile.core.ui.mydevice.MyDeviceViewModel
import app.mobile.core.ui.mydevice.ReclamationViewModel
import app.mobile.core.ui.settings.AutomatedLoginViewModel
import com.evnorix.vodafone.ui.settings.SettingsWidgetEmailSubscriptionsActivityArgs
import mobile.app.core.ui.roles.EmailSubscriptionsViewModel
import mobile.selfcare.app.ui.myservices.OptInViewModel
import app.mobile.core.presentation.login.AccountSelectionSubscriptionsViewModel
import app.mobile.core.presentation.login.AccountSelectionViewModel
import com.evnorix.vodafone.ui.login.AccountSelectionSubscriptionsActivityArgs
import com.evnorix.vodafone.ui.myservices.cytario.CytaRioArgs
import cytario.viewmodel.CytaRioConfirmationViewModel
import cytario.viewmodel.CytaRioDialogViewModel
import app.billing.BillOverviewViewModel
import com.evnorix.vodafone.ui.billing.BillOverviewActivityArgs
import app.usage.detail.UsageDetailViewModel
import com.evnorix.vodafone.ui.usage.UsageActivityArgs
import mobile.core.app.common.phone.ServiceNumberParser
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The view models screens get from Koin; each is added here when its screen joins the build. */
val viewModelModule = module {
    viewModel { MVA10DashboardViewModel(get(), get(), get(), get(), get()) }
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { AutomatedLoginViewModel(get()) }
    viewModel { CustomerInfoViewModel(get()) }
    viewModel { ContractInfoViewModel(get()) }
    viewModel { HandsetContractsViewModel(get()) }
    viewModel { (args: HandsetContractDetailActivityArgs) -> HandsetContractDetailViewModel(args, get()) }
    viewModel { (args: InstallationAddressActivityArgs) -> InstallationAddressViewModel(args, get(), get()) }
    viewModel { (args: ModemDetailActivityArgs) -> CardViewModel(args, get()) }
    viewModel { OptInViewModel(get(), get(), get()) }
    viewModel { MyDeviceViewModel(get()) }
    viewModel { ReclamationViewModel(get()) }
    viewModel { (args: SettingsWidgetEmailSubscriptionsActivityArgs) -> EmailSubscriptionsViewModel(args, get()) }
    viewModel { NewsListViewModel(get()) }
    viewModel { (args: NewsDetailActivityArgs?) -> NewsDetailViewModel(args, get()) }
    viewModel { ServiceRequestsListViewModel(get()) }
    viewModel { (args: ServiceRequestsDetailActivityArgs?) -> ServiceRequestsDetailViewModel(args, get()) }
    viewModel { PaymentHistoryViewModel(get(), get()) }
    viewModel { ReceiptHistoryViewModel(get()) }
    viewModel { PrepaidBillViewModel(get(), get()) }
    viewModel { CreditHistoryViewModel(get()) }
    viewModel { (args: InvoiceBreakdownDetailActivityArgs?) -> InvoiceBreakdownDetailViewModel(args) }
    viewModel { InvoiceReceivingRegisterViewModel(get()) }
    viewModel { AccountSelectionViewModel(get()) }
    viewModel { (args: AccountSelectionSubscriptionsActivityArgs) -> AccountSelectionSubscriptionsViewModel(args, get(), get()) }
    viewModel { (args: CytaRioArgs?) -> CytaRioDialogViewModel(get(), args) }
    viewModel { CytaRioConfirmationViewModel() }
    viewModel { (args: BillOverviewActivityArgs?) -> BillOverviewViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), args) }
    viewModel { (args: com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragmentArgs) -> app.billing.PayInvoiceViewModel(get(), args) }
    viewModel { (args: UsageActivityArgs) -> UsageDetailViewModel(get(), get(), get(), get(), ServiceNumberParser.asString(args.serviceNumber), args.dataCeilingEnabled, get(), get()) }
    // My tariff: the service detail, with the name and part it is opened with (null from a deep link)
    viewModel { (serviceName: String?, type: mobile.selfcare.app.ui.myservices.detail.ServiceDetail.Type?) ->
        app.mobile.client.ui.myservices.MyServicesViewModel(serviceName, type, get(), get(), get())
    }
    // billing: bills of a payer
    viewModel { app.billing.PayerListViewModel(get(), get(), get(), get()) }
    viewModel { (args: BillOverviewActivityArgs?) -> app.billing.inactiveuser.BillOverviewInactiveUserViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), args) }
    // esim screens
    viewModel { app.client.core.ui.feature.esim.ESimViewModel() }
    viewModel { app.client.core.ui.feature.esim.OnboardingESimViewModel() }
    viewModel { app.esim.EsimStepState() }
    // my services C: the one-services screen and its service tab
    viewModel { (serviceId: String?) -> app.mobile.core.ui.myservices.oneservices.ServicesViewModel(serviceId) }
    viewModel { (serviceId: String?, mode: app.mobile.core.ui.myservices.oneservices.ServicesScreen.Mode?, context: android.content.Context) ->
        app.mobile.core.ui.myservices.ServiceDetailViewModel(serviceId, mode, context, get())
    }
}
