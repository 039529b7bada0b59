package com.evnorix.vodafone.ui.onboarding

import android.app.Activity
import android.app.Application
import android.widget.Button
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.cookiesNotPermitted
import com.evnorix.vodafone.common.utils.cookiesPermitted
import com.squareup.moshi.Moshi
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.services.di.modules.dataModule
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mcare.core.services.di.modules.uiModule
import lib.mcare.core.ui.common.tracking.ActivityTracker
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The consent answer is what the splash reads: a rejection makes cookiesNotPermitted() true, so
 * the splash keeps to its consent-first route only until the screen was answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingCookiesConsentActivityTest {

    private lateinit var persistence: Persistence

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().build()
        persistence = Persistence(app, moshi)
        startKoin {
            androidContext(app)
            modules(dataModule(moshi, persistence, app.filesDir, EventBus()), networkModule, repositoryModule, uiModule(ActivityTracker()))
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun rejectingKeepsANotPermittedConsentAndAnswersOk() {
        val activity = Robolectric.buildActivity(OnboardingCookiesConsentActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.btn_cookies_reject).performClick()

        assertTrue(persistence.getCookieConsent().cookiesNotPermitted())
        assertFalse(persistence.getCookieConsent().cookiesPermitted())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
