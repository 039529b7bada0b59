package lib.mcare.core.services.di.modules

import app.analytics.tracking.Analytics
import app.binding.data.local.MoshiFileHierarchicalStorage
import app.binding.data.store.LocalStores
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.common.widget.WidgetRequestLimiter
import com.squareup.moshi.Moshi
import java.io.File
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.push.PushService
import lib.mcare.core.services.analytics.FeatureFlags
import lib.mcare.core.services.language.LanguageService
import lib.mobile.core.data.remote.SelfcareApi
import mobile.core.app.binding.changelog.ChangeLogStore
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's data and core services. Moshi, persistence and the event bus are made by the
 * application before Koin starts, so they come in as arguments. [filesDir] is the root of the
 * app's file storage.
 */
fun dataModule(moshi: Moshi, persistence: Persistence, filesDir: File, eventBus: EventBus): Module = module {
    single { moshi }
    single { persistence }
    single { eventBus }
    single { LanguageService(androidContext()) }
    single { Analytics(get()) }
    single { FeatureFlags(androidContext()) }
    single { PushService(androidContext()) }
    single { ChangeLogStore(androidContext()) }
    single { MoshiFileHierarchicalStorage(moshi, File(filesDir, "stores")) }
    single { LocalStores(lazy { get<SelfcareApi>() }, get()) }
    single { app.mcare.core.data.local.cache.DataCache() }
    single { androidApplication() as MCareApplication }
    single { AppWidgetService(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { WidgetRequestLimiter(get()) }
}
