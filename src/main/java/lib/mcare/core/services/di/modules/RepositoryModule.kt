package lib.mcare.core.services.di.modules

import android.app.Activity
import android.content.Context
import app.data.base.BaseServiceModel
import app.client.base.data.repository.BillRepository
import app.client.core.data.billing.BillingAccountRepository
import app.shared.core.data.service.AnalyticsService
import app.binding.domain.session.UserModelProvider
import app.client.core.data.chat.ChatRepository
import app.client.core.data.news.NewsRepository
import app.client.core.data.servicerequests.ServiceRequestsRepository
import app.dashboard.DashboardModel
import app.binding.domain.billing.BillingService
import app.dashboard.DashboardRepository
import app.client.core.data.customer.CustomerInfoRepository
import app.client.core.data.contract.ContractRepository
import app.client.core.data.contract.ServiceDeviceRepository
import app.mobile.core.data.mydevice.MyDeviceRepository
import app.mobile.core.data.personalaccounts.PersonalAccountsRepository
import app.client.core.data.services.MteProductRepository
import app.shared.core.domain.stores.StoreRepository
import lib.mcare.core.domain.outage.OutageService
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.binding.outage.OutageRepository
import mobile.core.app.data.apps.AppsRepository
import mobile.core.app.binding.push.PushNotificationRepository
import mobile.core.app.binding.session.Settings
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Session and outage state over the back end. Persistence, the event bus and Moshi come from
 * dataModule.
 */
val repositoryModule = module {
    single { Settings(androidContext().getSharedPreferences(Settings.PREFERENCES_NAME, Context.MODE_PRIVATE)) }
    single { SessionState(get()) }
    single { SessionService(lazy { get<SelfcareApi>() }, get(), get(), get(), get(), get()) }
    single { UserModelProvider(get()) }
    single { OutageRepository(lazy { get<SelfcareApi>() }) }
    single { OutageService(get()) }
    single { PushNotificationRepository(lazy { get<SelfcareApi>() }, get()) }
    single { ChatRepository(lazy { get<SelfcareApi>() }, get()) }
    single { NewsRepository(lazy { get<SelfcareApi>() }, get()) }
    single { ServiceRequestsRepository(lazy { get<SelfcareApi>() }, get()) }
    single { AppsRepository(androidContext()) }
    single { DashboardRepository(lazy { get<SelfcareApi>() }, get(), get()) }
    single { app.shared.core.data.repository.RoamingRepository(lazy { get<SelfcareApi>() }, get(), get()) }
    single { DashboardModel(get(), get()) }
    single { CustomerInfoRepository(lazy { get<SelfcareApi>() }, get()) }
    single { ContractRepository(lazy { get<SelfcareApi>() }, get()) }
    single { ServiceDeviceRepository(lazy { get<SelfcareApi>() }, get()) }
    single { MyDeviceRepository(lazy { get<SelfcareApi>() }, get()) }
    single { BillingAccountRepository(lazy { get<SelfcareApi>() }, get()) }
    single(createdAtStart = true) { AnalyticsService(get()) }
    factory { (activity: Activity) -> BillRepository(activity, lazy { get<SelfcareApi>() }, get(), get()) }
    single { PersonalAccountsRepository(lazy { get<SelfcareApi>() }, get()) }
    single { MteProductRepository(lazy { get<SelfcareApi>() }, get()) }
    single { StoreRepository(lazy { get<SelfcareApi>() }) }
    single { BillingService(lazy { get<SelfcareApi>() }, get()) }
    single { app.binding.domain.usage.PayerSettings(lazy { get<SelfcareApi>() }, get(), get()) }
    single { BaseServiceModel() }
    // My tariff: the VTV calls of the service detail
    single { app.mobile.client.data.usecase.ServiceUseCase(lazy { get<SelfcareApi>() }, get()) }
    // my services C / usage
    single { mobile.selfcare.app.data.ceiling.CeilingRepository(lazy { get<SelfcareApi>() }, get()) }
    single { app.mobile.core.data.services.ServiceRepository(lazy { get<SelfcareApi>() }, get()) }
    // chat bot
    factory { mobile.shared.app.data.session.SessionManager(lazy { get<SelfcareApi>() }, get()) }
    single { mobile.shared.app.data.links.LinkResolver(get()) }
    single { mobile.shared.app.ui.webview.WebViewManager(androidContext()) }
}
