/*
 * Boots the application process and holds process-wide references that other code reads through
 * the companion object. Before onCreate runs, attachBaseContext wraps the base context in the
 * saved language. onCreate then builds the JSON parser, persistence and a private event bus, and
 * starts Koin with modules that take those objects. It then blocks until localization is loaded,
 * copies services into static fields, and runs migration plus push and widget setup. The lazy
 * service properties resolve from Koin, so they must not be read before startKoin has run, and the
 * bus subscribers show debug dialogs only when the matching persistence flag is on.
 */
package com.evnorix.vodafone

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.StrictMode
import android.telephony.euicc.EuiccManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evnorix.vodafone.business.onenet.model.DirectNumberJsonAdapter
import com.evnorix.vodafone.business.onenet.model.IntegerWithOffJsonAdapter
import com.evnorix.vodafone.common.utils.Utils
import com.evnorix.vodafone.common.utils.cookiesPermitted
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.moshi.BundleJsonAdapter
import com.evnorix.vodafone.data.moshi.DateFormatJsonAdapterFactory
import com.evnorix.vodafone.data.moshi.DateJsonDeserializer
import com.evnorix.vodafone.data.moshi.DateTimeFormatJsonAdapterFactory
import com.evnorix.vodafone.data.moshi.DateTimeJsonDeserializer
import com.evnorix.vodafone.data.moshi.FallbackEnumJsonAdapterFactory
import com.evnorix.vodafone.data.moshi.IntToBooleanJsonAdapter
import com.evnorix.vodafone.data.moshi.LocalTimeJsonAdapter
import com.evnorix.vodafone.data.moshi.StringJsonAdaptersFactory
import com.evnorix.vodafone.data.moshi.TokenIdJsonAdapter
import com.evnorix.vodafone.data.moshi.VfPassOfferEligibilityJsonAdapter
import com.evnorix.vodafone.data.moshi.YesNoToBooleanJsonAdapter
import com.evnorix.vodafone.ui.common.InactivityLifecycleObserver
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import java.util.Locale
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.outage.OutageService
import lib.mcare.core.domain.push.PushService
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.domain.session.events.ReloginFailedEvent
import app.analytics.tracking.Analytics
import lib.mcare.core.services.analytics.FeatureFlags
import lib.mcare.core.services.callbacks.PendingCallbacks
import lib.mcare.core.services.di.modules.dataModule
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mcare.core.services.di.modules.uiModule
import lib.mcare.core.services.di.modules.viewModelModule
import lib.mcare.core.services.language.LanguageService
import lib.mcare.core.services.remote.RemoteCommandInvokedEvent
import lib.mcare.core.services.remote.RemoteCommandSettings
import lib.mcare.core.services.remote.TealiumTrackViewCalledEvent
import lib.mcare.core.services.upgrade.AppMigration
import lib.mcare.core.services.upgrade.WidgetRefresher
import lib.mcare.core.ui.common.crash.AppUncaughtExceptionHandler
import app.mobile.core.presentation.common.dialog.DialogFactory
import lib.mcare.core.ui.common.dialog.DialogService
import lib.mcare.core.ui.common.tracking.ActivityTracker
import lib.mcare.localization.provider.LocalizationProvider
import lib.mcare.localization.provider.LocalizationProviderBuilder
import lib.sdk.network.performance.Netperform
import lib.sdk.security.core.SeclibHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger

open class MCareApplication : Application() {

    private lateinit var persistence: Persistence
    private lateinit var eventBus: EventBus
    private lateinit var moshi: Moshi

    private val sessionService: SessionService by lazy {  getKoin().get<SessionService>() }
    private val outageServiceHolder: OutageService by lazy {  getKoin().get<OutageService>() }
    private val pushServiceHolder: PushService by lazy {  getKoin().get<PushService>() }
    private val widgetServiceHolder: AppWidgetService by lazy {  getKoin().get<AppWidgetService>() }
    private val localeSettingsHolder: LanguageService by lazy {  getKoin().get<LanguageService>() }
    private val analytics: Analytics by lazy {  getKoin().get<Analytics>() }
    private val dialogServiceHolder: DialogService by lazy {  getKoin().get<DialogService>() }
    private val featureFlags: FeatureFlags by lazy { getKoin().get<FeatureFlags>() }
    private var pendingCallbacks: PendingCallbacks? = null

    init {
        // enable vector drawable to work from app compat without setting this flag on every vector drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * This runs before onCreate and before Koin exists, so the language service is built directly
     * from the base context. All resources of this Application then resolve in the saved language
     * rather than the device default.
     */
    override fun attachBaseContext(base: Context) {
        val languageService = LanguageService(base)
        super.attachBaseContext(LanguageService.wrap(base, languageService.language))
        MultiDex.install(this)
    }

    override fun onCreate() {
        // The instance is assigned before super.onCreate, so anything that reaches the companion
        // during the rest of startup finds it set.
        instance = this
        super.onCreate()
        // Order matters here: the parser is needed by Persistence, and the parser, persistence,
        // files directory and bus are all handed to dataModule.
        moshi = buildMoshi()
        persistence = Persistence(applicationContext, moshi)
        eventBus = EventBus()
        // This is a new EventBus instance, not EventBus.getDefault(), so the subscriber methods
        // below only receive events posted on this bus.
        eventBus.register(this)
        // The tracker is created before Koin because uiModule takes it, and it is registered for
        // activity callbacks only after localization has loaded.
        activityTracker = ActivityTracker()
        Thread.setDefaultUncaughtExceptionHandler(AppUncaughtExceptionHandler())
        startKoin {
            androidContext(this@MCareApplication)
            logger(EmptyLogger())
            modules(
                listOf(
                    dataModule(moshi, persistence, filesDir, eventBus),
                    networkModule,
                    repositoryModule,
                    viewModelModule,
                    uiModule(activityTracker)
                )
            )
        }
        // The main thread waits here for the localization load to finish, so later startup code
        // and the first screen find localizationProvider built and loaded.
        runBlocking { ensureConfigLoaded() }
        registerActivityLifecycleCallbacks(activityTracker)
        // These static copies let code without Koin access reach the services; reading the lazy
        // holders here resolves them from Koin.
        outageServiceStatic = outageServiceHolder
        dialogServiceStatic = dialogServiceHolder
        configureFeatures()
        SeclibHelper.getInstance().init(this, "environment_gcp_prod")
        SeclibHelper.getInstance().setDebug(false)
        SeclibHelper.getInstance().setPackageName(packageName)
        // The security helper receives the same cookie-consent result for both the cookie flag and
        // the tracking flag.
        SeclibHelper.getInstance().setCookiesPermitted(persistence.getCookieConsent().cookiesPermitted())
        SeclibHelper.getInstance().setTrackingPermitted(persistence.getCookieConsent().cookiesPermitted())
        val widgetService = widgetServiceHolder
        val widgetRefresher = WidgetRefresher(this, widgetService, persistence)
        // Migration runs with a widget refresher before push and widget initialization, so those
        // start against migrated persisted data.
        AppMigration(persistence, widgetRefresher).run()
        pushServiceHolder.initialize()
        widgetServiceHolder.init()
        initializeAnalytics()
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The observer is attached to the whole process lifecycle, not to single activities, and
        // gets the session, persistence, tracker and outage services.
        lifecycle.addObserver(
            InactivityLifecycleObserver(sessionService, persistence, activityTracker, outageServiceHolder)
        )
        // The receiver is registered at runtime on the application context and lives as long as
        // the process; persistence is told only when the change leaves an LTE connection.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // notify persistence once an LTE connection is available
                if (Utils.isLteConnected(context)) {
                    persistence.onLteConnected()
                }
            }
        }, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        Utils.setSupportsESim()
    }

    /**
     * Example: the saved language is "de" and the device default is "en". The Configuration copy
     * gets the default locale, so the text comes back in English, while the app context itself
     * stays on German. When both languages match, the app context, already wrapped in the saved
     * language, is used.
     */
    fun getLocalizedString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        val language = Locale.getDefault().language
        val localizedContext: Context
        // When the saved app language differs from the device default, the lookup is made in a
        // context of the default locale.
        if (localeSettingsHolder.language != language) {
            //provide `resources` with current locale & don't change default
            val configuration = Configuration(resources.configuration)
            configuration.locale = Locale.getDefault()
            localizedContext = createConfigurationContext(configuration)
            return localizedContext.getString(resId, *formatArgs)
        }
        localizedContext = this
        return localizedContext.getString(resId, *formatArgs)
    }

    /**
     * The provider is built once on the first call, but each call loads again for the language
     * saved at that moment.
     */
    suspend fun ensureConfigLoaded() {
        if (localizationProvider == null) {
            localizationProvider = LocalizationProviderBuilder(this).build()
        }
        localizationProvider?.load(localeSettingsHolder.language, true)
    }

    /**
     * Any exception from starting the network performance library is discarded, so startup goes on
     * without it.
     */
    private fun initializeAnalytics() {
        try {
            Netperform.start(this)
        } catch (e: Exception) {
        }
    }

    /**
     * The analytics and feature-flag services are resolved lazily from Koin here, which is why
     * this call comes after startKoin in onCreate.
     */
    fun configureFeatures() {
        analytics.initialize()
        analytics.setDebugEnabled(false)
        featureFlags.load()
    }

    fun flushPendingCallbacks() {
        val callbacks = pendingCallbacks
        if (callbacks != null) {
            ArrayList<Any?>()
            callbacks.takeAll()
            throw NullPointerException()
        }
    }

    // On the main thread: the event is also posted from background coroutines (session refresh).
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloginFailedEvent(event: ReloginFailedEvent) {
        // Only an MCareActivity in the foreground handles the failure; with any other activity or
        // none, the event has no effect.
        val activity = activityTracker.currentActivity

        if (activity is MCareActivity) {
            activity.handleReloginFailure(true)
        }
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread, so the dialog is shown from
     * whatever thread posted the event.
     */
    @Subscribe
    fun onRemoteCommandInvokedEvent(event: RemoteCommandInvokedEvent) {
        // The dialog title is the command name, and the body is the payload's string form.
        fun logRemoteCommand(event: RemoteCommandInvokedEvent, commandName: String) {
            dialogServiceHolder.show(DialogFactory.create(this, commandName, "Payload: ${event.payload}"), null)
        }

        // Each of the three commands is checked against its own persistence flag. Any other
        // command, or one whose flag is off, shows nothing. The return after a dialog means at
        // most one dialog per event.
        if (event.command == RemoteCommandSettings.QUALTRICS_RC) {
            if (persistence.isQualtricsRcLoggingEnabled()) {
                logRemoteCommand(event, event.command.name)
                return
            }
        }
        if (event.command == RemoteCommandSettings.ANALYTICS_RC) {
            if (persistence.isAnalyticsRcLoggingEnabled()) {
                logRemoteCommand(event, event.command.name)
                return
            }
        }
        if (event.command == RemoteCommandSettings.SMAPI_RC) {
            if (persistence.isSmapiRcLoggingEnabled()) {
                logRemoteCommand(event, event.command.name)
                return
            }
        }
    }

    @Subscribe
    fun onTealiumTrackViewCalledEvent(event: TealiumTrackViewCalledEvent) {
        // Example: viewName "home" with data {page=1} builds "viewName=home\npage=1\n", one
        // key=value line per entry in map iteration order.
        if (persistence.isTealiumTrackViewLoggingEnabled()) {
            val message = StringBuilder()
            message.append("viewName=").append(event.viewName).append("\n")

            for (entry in event.data) {
                message.append(entry.key + "=" + entry.value)
                message.append("\n")
            }

            dialogServiceHolder.show(DialogFactory.create(this, "TealiumTrackView", message.toString()), null)
        }
    }

    /**
     * Moshi asks factories in the order they were added, so every custom adapter above
     * KotlinJsonAdapterFactory takes precedence. The reflective factory comes last and only
     * handles types that none of the others claim.
     */
    private fun buildMoshi(): Moshi {
        val mBuilder = Moshi.Builder()
        mBuilder.add(TokenIdJsonAdapter())
        mBuilder.add(FallbackEnumJsonAdapterFactory())
        mBuilder.add(DateFormatJsonAdapterFactory())
        mBuilder.add(DateTimeFormatJsonAdapterFactory())
        mBuilder.add(DateJsonDeserializer())
        mBuilder.add(DateTimeJsonDeserializer())
        mBuilder.add(LocalTimeJsonAdapter())
        mBuilder.add(IntToBooleanJsonAdapter())
        mBuilder.add(VfPassOfferEligibilityJsonAdapter())
        mBuilder.add(DirectNumberJsonAdapter())
        mBuilder.add(IntegerWithOffJsonAdapter())
        mBuilder.add(YesNoToBooleanJsonAdapter())
        mBuilder.add(BundleJsonAdapter())
        mBuilder.add(StringJsonAdaptersFactory())
        mBuilder.add(KotlinJsonAdapterFactory())
        return mBuilder.build()
    }

    companion object {

        /**
         * Set only in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: MCareApplication
            private set

        lateinit var activityTracker: ActivityTracker

        lateinit var outageServiceStatic: OutageService

        lateinit var dialogServiceStatic: DialogService

        var euiccManager: EuiccManager? = null

        var supportsESim: Boolean = false

        /**
         * Null until ensureConfigLoaded first runs, which is the only place that assigns it.
         */
        var localizationProvider: LocalizationProvider? = null
            private set

        /**
         * This needs both instance and Koin to be set up, so it is usable only once onCreate has
         * reached startKoin.
         */
        fun getLocaleSettings(): LanguageService {
            return instance.localeSettingsHolder
        }

        /**
         * Readiness comes entirely from the language service, so the same startup precondition as
         * getLocaleSettings applies.
         */
        fun isReady(): Boolean {
            return instance.localeSettingsHolder.isReady()
        }
    }
}
