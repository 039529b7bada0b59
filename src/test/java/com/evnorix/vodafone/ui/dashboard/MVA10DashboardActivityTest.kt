package com.evnorix.vodafone.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnorix.vodafone.SplashScreenActivity
import com.sun.net.httpserver.HttpServer
import lib.mcare.core.data.persistence.Persistence
import mobile.core.app.binding.changelog.ChangeLogStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * The dashboard from the app's start: a remembered login leads from the splash to the dashboard, which shows
 * the account's usage card and the banner DashboardBannerMapper picks from the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class MVA10DashboardActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun rememberedLoginShowsTheUsageCardAndTheBanner() {
        server = startStandIn()
        val persistence = GlobalContext.get().get<Persistence>()
        persistence.setCookieConsent("funa:i,mktg:i")
        persistence.setCookiesAccepted(true)
        GlobalContext.get().get<ChangeLogStore>().markChangeLogShown()
        persistence.isPermanentLoginEnabled = true
        persistence.loginMsisdnOrEmail = "420601000001"
        persistence.loginPassword = "Heslo123"

        Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(app, SplashScreenActivity::class.java)).setup()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val dashboard = Robolectric.buildActivity(MVA10DashboardActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        awaitMain { "Top up" in texts(dashboard.window.decorView) }

        val texts = texts(dashboard.window.decorView)
        // Usage card of 420601000001 (postpaid GSM, 6.8 GB left of 10 GB) and the postpaid GSM banner.
        assertEquals("Red 10 GB", dashboard.findViewById<TextView>(com.evnorix.vodafone.R.id.usage_title).text.toString())
        assertTrue(texts.toString(), texts.containsAll(listOf("6,80", "GB", "of 10 GB", "Top up", "Top up credit", "Jana Novakova")))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
