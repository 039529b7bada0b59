package com.evnorix.vodafone.common.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.WorkManager
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.SplashScreenActivity
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.common.utils.ActionsBroadcastReceiver
import com.evnorix.vodafone.signIn
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.ui.login.LoginActivity
import com.evnorix.vodafone.ui.usage.UsageActivityArgs
import com.evnorix.vodafone.ui.usage.UsageDetailActivity
import com.evnorix.vodafone.widget.AppWidgetMediumProvider
import com.sun.net.httpserver.HttpServer
import lib.mcare.core.data.persistence.Persistence
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.core.app.binding.changelog.ChangeLogStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the app's sign-in and start leave for the home-screen widgets: the signed-in
 * state, the user the widget settings belong to, and the finished setup a manual refresh needs.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetSignedInStateTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val widgets get() = GlobalContext.get().get<AppWidgetService>()

    @Before
    fun setUp() {
        server = startStandIn()
        try {
            WorkManager.initialize(app, Configuration.Builder().build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun signInThatStaysTakesTheLoginButtonOffTheWidget() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edit_login).setText("420601000001")
        login.findViewById<EditText>(R.id.edit_password).setText("Heslo123")
        login.findViewById<CheckBox>(R.id.check_permanent_login).isChecked = true
        login.findViewById<Button>(R.id.btn_login).performClick()
        awaitMain { login.isFinishing }

        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(AppWidgetMediumProvider::class.java, R.layout.widget)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, manager.getViewFor(id).findViewById<View>(R.id.btn_login).visibility)
    }

    @Test
    fun usageDetailOpenedAfterTheSignInMarksTheWidgetLoaded() {
        signIn("420601000001", "Heslo123")
        shadowOf(Looper.getMainLooper()).idle()
        val args = UsageActivityArgs(ServiceNumberParser.parse("420601000001")!!)
        Robolectric.buildActivity(UsageDetailActivity::class.java,
            Intent(app, UsageDetailActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, args)).setup()

        awaitMain { widgets.loadPersistentState() == AppWidgetService.State.LOADED }
        assertEquals(AppWidgetService.State.LOADED, widgets.loadPersistentState())
    }

    @Test
    fun widgetRefreshRightAfterTheAppsSignInGoesOnInItsSession() {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(AppWidgetMediumProvider::class.java, R.layout.widget)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edit_login).setText("420601000001")
        login.findViewById<EditText>(R.id.edit_password).setText("Heslo123")
        login.findViewById<CheckBox>(R.id.check_permanent_login).isChecked = true
        login.findViewById<Button>(R.id.btn_login).performClick()
        awaitMain { login.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()

        // the refresh the sign-in started, then an automatic one (a connectivity change), as the job runs them
        refreshWidget(manual = true, force = true)
        refreshWidget(manual = false, force = false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, manager.getViewFor(id).findViewById<View>(R.id.img_refresh_state).visibility)
    }

    private fun refreshWidget(manual: Boolean, force: Boolean) {
        val work = Intent().putExtra(AppWidgetUpdateService.EXTRA_MANUAL_REFRESH, manual).putExtra(AppWidgetUpdateService.EXTRA_FORCE, force)
        AppWidgetUpdateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(Robolectric.buildService(AppWidgetUpdateService::class.java).create().get(), work)
    }

    @Test
    fun signInKeepsTheWidgetIndicatorsOfItsUser() {
        signIn("420601000001", "Heslo123")

        assertEquals(AppWidgetService.defaultWidgetIndicatorsPostpaid, widgets.getWidgetSettings())
    }

    @Test
    fun manualRefreshStartsOnceTheAppsStartWasThrough() {
        val persistence = GlobalContext.get().get<Persistence>()
        persistence.setCookieConsent("funa:i,mktg:i")
        persistence.setCookiesAccepted(true)
        GlobalContext.get().get<ChangeLogStore>().markChangeLogShown()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        AppWidgetManager.getInstance(app).let {
            shadowOf(it).setAllowedToBindAppWidgets(true)
            it.bindAppWidgetIdIfAllowed(7, ComponentName(app, AppWidgetMediumProvider::class.java))
        }

        ActionsBroadcastReceiver().onReceive(app, Intent("com.evnorix.vodafone.action.APPWIDGET_REFRESH"))

        assertEquals(1, widgets.getManualRefreshAttemptsCount())
    }
}
