package lib.mcare.core.services.di.modules

import android.app.Application
import app.analytics.tracking.Analytics
import app.features.FeatureKey
import com.squareup.moshi.Moshi
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.outage.OutageService
import lib.mcare.core.domain.push.PushService
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.services.analytics.FeatureFlags
import lib.mcare.core.services.language.LanguageService
import lib.mcare.core.ui.common.dialog.DialogService
import lib.mcare.core.ui.common.tracking.ActivityTracker
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The modules MCareApplication starts Koin with provide what it takes from Koin (AppWidgetService aside, not in the build yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModulesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun modulesResolveWhatTheApplicationTakesFromKoin() {
        val app = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().build()
        val koin = startKoin {
            androidContext(app)
            modules(
                listOf(
                    dataModule(moshi, Persistence(app, moshi), app.filesDir, EventBus()),
                    networkModule,
                    repositoryModule,
                    viewModelModule,
                    uiModule(ActivityTracker())
                )
            )
        }.koin

        koin.get<SessionService>()
        koin.get<OutageService>()
        koin.get<PushService>().initialize()
        koin.get<LanguageService>()
        koin.get<Analytics>()
        koin.get<DialogService>()
        koin.get<FeatureFlags>().load()
        assertTrue(FeatureFlags.features.isEnabled(FeatureKey.X_BOT))
    }
}
