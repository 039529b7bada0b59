package lib.mcare.core.services.di.modules

import app.core.main.ui.settings.SettingsViewModel
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardViewModel
import com.evnorix.vodafone.ui.settings.SettingsWidgetEmailSubscriptionsActivityArgs
import mobile.app.core.ui.roles.EmailSubscriptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The view models screens get from Koin; each is added here when its screen joins the build. */
val viewModelModule = module {
    viewModel { SettingsViewModel(get()) }
    viewModel { MVA10DashboardViewModel(get(), get(), get(), get(), get()) }
    viewModel { (args: SettingsWidgetEmailSubscriptionsActivityArgs) -> EmailSubscriptionsViewModel(args, get()) }
}
