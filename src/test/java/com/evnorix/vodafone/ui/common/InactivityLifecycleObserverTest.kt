package com.evnorix.vodafone.ui.common

import android.os.Looper
import android.widget.TextView
import com.evnorix.vodafone.R
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.evnorix.vodafone.SplashScreenActivity
import com.evnorix.vodafone.ui.onboarding.OnboardingCookiesConsentActivity
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import lib.mcare.core.domain.session.SessionService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.signIn
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity

/**
 * The app in the background for more than five minutes signs out and starts again from the
 * splash screen when it comes back, also from the dashboard of a real sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.evnorix.vodafone.ui.common"]) // its clock follows the main looper's
class InactivityLifecycleObserverTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screen of the test: destroyed after it, so the process lifecycle (one per JVM) counts from zero again. */
    private lateinit var screen: ActivityController<*>

    @After
    fun tearDown() {
        screen.pause().stop().destroy()
        stopStandIn(server)
    }

    @Test
    fun pauseOverFiveMinutesSignsOutAndRestartsThroughTheSplash() {
        server = startStandIn()
        // the host starts the process lifecycle through the provider the manifest declares
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.evnorix.vodafone.lifecycle-process")
        val session = GlobalContext.get().get<SessionService>()
        session.setLoggedIn(true)
        screen = Robolectric.buildActivity(OnboardingCookiesConsentActivity::class.java).setup()

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        screen.start().resume()
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertFalse(session.isLoggedIn())
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun pauseOverFiveMinutesOnTheDashboardOfASignedInUserRestartsThroughTheSplash() {
        server = startStandIn()
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.evnorix.vodafone.lifecycle-process")
        signIn("420601000001", "Heslo123")
        screen = Robolectric.buildActivity(MVA10DashboardActivity::class.java).setup()
        awaitMain { screen.get().findViewById<TextView>(R.id.usage_title)?.text?.isNotEmpty() == true }

        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        screen.start().resume()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }

        assertFalse(GlobalContext.get().get<SessionService>().isLoggedIn())
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
