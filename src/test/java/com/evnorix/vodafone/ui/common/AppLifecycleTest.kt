package com.evnorix.vodafone.ui.common

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.evnorix.vodafone.SplashScreenActivity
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
 * The running app's answers to its events (J06): a failed re-login tells the user and restarts,
 * and a remote command shows its debug dialog only with its logging flag.
 */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val session get() = GlobalContext.get().get<SessionService>()
    private val eventBus get() = GlobalContext.get().get<EventBus>()

    @After
    fun tearDown() {
        stopKoin()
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
