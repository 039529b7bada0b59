package com.evnorix.vodafone.ui.common

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import com.evnorix.vodafone.SplashScreenActivity
import com.evnorix.vodafone.R
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.data.remote.legacy.gw.MCareCommManager
import com.evnorix.vodafone.data.remote.legacy.gw.message.CheckOrderFeasibilityRequest
import com.evnorix.vodafone.signIn
import com.evnorix.vodafone.startStandIn
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import org.robolectric.annotation.Config
import com.evnorix.vodafone.ui.onboarding.OnboardingCookiesConsentActivity
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.domain.session.events.ReloginFailedEvent
import lib.mcare.core.services.remote.RemoteCommandInvokedEvent
import lib.mcare.core.services.remote.RemoteCommandSettings
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The running app's answers to its events: a failed re-login, posted directly or by a
 * session refresh in the background, tells the user and restarts, and a remote command shows its
 * debug dialog only with its logging flag.
 */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val session get() = GlobalContext.get().get<SessionService>()
    private val eventBus get() = GlobalContext.get().get<EventBus>()

    private var server: HttpServer? = null

    @After
    fun tearDown() {
        stopKoin()
        server?.stop(0)
    }

    @Test
    fun failedReloginIsToldThenRestarts() {
        session.setLoggedIn(true)
        Robolectric.buildActivity(OnboardingCookiesConsentActivity::class.java).setup()

        eventBus.post(ReloginFailedEvent())
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(session.isLoggedIn())
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    @Config(instrumentedPackages = ["lib.mobile.core.domain.session"]) // the session's clock follows the main looper's
    fun reloginFailureOfABackgroundRefreshIsToldThenRestarts() {
        server = startStandIn().apply {
            createContext("/session/refresh") { it.sendResponseHeaders(401, -1); it.close() }
        }
        signIn("420601000001", "Heslo123")
        Robolectric.buildActivity(OnboardingCookiesConsentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))

        // a gateway request of the idle session renews it in the background first
        GlobalContext.get().get<MCareCommManager>().execute(CheckOrderFeasibilityRequest(null))
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.err_status_401_unauthorized), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun remoteCommandShowsItsDialogOnlyWithItsLoggingFlag() {
        Robolectric.buildActivity(OnboardingCookiesConsentActivity::class.java).setup()
        val command = RemoteCommandInvokedEvent(RemoteCommandSettings.SMAPI_RC, "{}")

        eventBus.post(command)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())

        app.getSharedPreferences(Persistence.PREFS_NAME, 0).edit().putBoolean("smapi_rc_logging", true).commit()
        eventBus.post(command)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
