package com.evnorix.vodafone.common.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.work.Configuration
import androidx.work.WorkManager
import app.binding.data.local.MoshiFileHierarchicalStorage
import app.binding.data.store.LocalStores
import app.binding.data.store.ServiceUsageRecord
import app.binding.data.store.query.ServiceUsageQuery
import backend.StubBackendServer
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.ActionsBroadcastReceiver
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.evnorix.vodafone.widget.AppWidgetMediumProvider
import com.evnorix.vodafone.stopStandIn
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.services.language.LanguageService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The home-screen widget of the started app against the stand-in back end
 * (stubs/backend/data.json): drawing from stored data, a manual refresh that signs in and loads
 * the usages, and the login rate limit.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest {

    private lateinit var server: HttpServer
    private lateinit var persistence: Persistence
    private lateinit var service: AppWidgetService
    private val number = "420601000001"

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        persistence = KoinJavaComponent.get(Persistence::class.java)
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        service = KoinJavaComponent.get(AppWidgetService::class.java)
        // the signed-in user with the permanent login the widget uses
        persistence.setUserId(number)
        persistence.setCustomerId("C-1000001")
        persistence.setLoggedIn(true)
        persistence.setServiceNumber(number)
        persistence.loginMsisdnOrEmail = number
        persistence.loginPassword = "Heslo123"
        persistence.isPermanentLoginEnabled = true
        service.initWidgetSettings(false)
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun providerUpdateDrawsTheStoredUsages() {
        val moshi = KoinJavaComponent.get(Moshi::class.java)
        runBlocking {
            service.saveWidgetSubscriptionData(moshi.adapter(LoginResponseJson::class.java).fromJson(
                """{"tokenId":"t","payer":{"billingType":"postpaid"},"subscriptions":[{"msisdn":"$number","subscriberId":"S-1"}]}""")!!)
            val usages = moshi.adapter(ServiceUsageResponseJson::class.java).fromJson(
                """{"cacheValidity":3600000,"serviceUsages":[{"service":"data","productUsages":[{"bucketUsages":[{"size":10240.0,"measureUnit":"MB","usedUnits":3277.0}]}]}]}""")
            KoinJavaComponent.get(MoshiFileHierarchicalStorage::class.java)
                .save(ServiceUsageRecord(usages, System.currentTimeMillis()), ServiceUsageRecord::class.java, "serviceUsage/$number")
        }

        val manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val id = manager.createWidget(AppWidgetMediumProvider::class.java, R.layout.widget)
        shadowOf(Looper.getMainLooper()).idle()

        val view = manager.getViewFor(id)
        assertEquals(View.GONE, view.findViewById<View>(R.id.lay_alert).visibility)
        val grid = (view.findViewById<ImageView>(R.id.img_widget_grid_view).drawable as BitmapDrawable).bitmap
        val drawn = (0 until grid.width step 2).any { x -> (0 until grid.height step 2).any { y -> grid.getPixel(x, y) != Color.TRANSPARENT } }
        assertTrue("the grid shows the stored usage", drawn)
    }

    @Test
    fun updatingTheGridAgainReplacesItsCells() {
        val grid = WidgetGridView(RuntimeEnvironment.getApplication())
        grid.items = listOf(CreditExpirationWidgetItemInfo(RuntimeEnvironment.getApplication(), java.util.Date()))
        grid.columnCount = 1
        grid.rowCount = 1
        grid.updateView()
        grid.updateView()
        assertEquals(1, grid.childCount)
    }

    @Test
    fun manualRefreshBroadcastSignsInAndStoresTheUsages() {
        val app = RuntimeEnvironment.getApplication()
        AppWidgetManager.getInstance(app).let {
            shadowOf(it).setAllowedToBindAppWidgets(true)
            it.bindAppWidgetIdIfAllowed(7, ComponentName(app, AppWidgetMediumProvider::class.java))
        }
        app.getSharedPreferences(Persistence.PREFS_NAME, 0).edit().putBoolean("setup_completed", true).commit()

        ActionsBroadcastReceiver().onReceive(app, Intent("com.evnorix.vodafone.action.APPWIDGET_REFRESH"))
        assertEquals(1, service.getManualRefreshAttemptsCount())
        // the work the refresh enqueued, run as the job would run it
        val work = Intent().putExtra(AppWidgetUpdateService.EXTRA_MANUAL_REFRESH, true).putExtra(AppWidgetUpdateService.EXTRA_FORCE, true)
        val updateService = Robolectric.buildService(AppWidgetUpdateService::class.java).create().get()
        AppWidgetUpdateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(updateService, work)

        assertEquals(AppWidgetService.State.LOADED, service.loadPersistentState())
        val stored = runBlocking {
            KoinJavaComponent.get(LocalStores::class.java).serviceUsageStore.get(ServiceUsageQuery(ServiceNumberParser.parse(number)!!)).first()
        }
        val data = stored!!.data!!.serviceUsages!!.first { it.service == ServiceUsageTypeJson.DATA }
        assertEquals(3277.0, data.productUsages!![0].bucketUsages!![0].usedUnits, 0.0)
    }

    @Test
    fun automaticLoginOnlyOncePerFourHours() {
        val limiter = KoinJavaComponent.get(WidgetRequestLimiter::class.java)
        limiter.saveLoginRequestTimestamp()
        assertFalse(limiter.canCallLoginRequest())

        service.setWidgetLoginRequestTimestamp(System.currentTimeMillis() - WidgetRequestLimiter.loginPeriodMillis - 1000)
        assertTrue(limiter.canCallLoginRequest())
    }

    @Test
    fun aStringInTheDeviceLanguageLeavesTheAppsLanguage() {
        val app = RuntimeEnvironment.getApplication()
        val device = Locale.getDefault()
        LanguageService(app).language = "cs"
        LanguageService.applyLanguage(app, "cs")
        Locale.setDefault(Locale.ENGLISH)
        try {
            service.getSystemLocaleString(R.string.currency_cze)
            assertEquals("cs", app.resources.configuration.locales[0].language)
        } finally {
            Locale.setDefault(device)
        }
    }
}
