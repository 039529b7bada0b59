package com.evnorix.vodafone.ui.usage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The usage screens as the app runs them against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class UsageScreensTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun usageDetailShowsOneSectionPerServiceWithWhatRemains() {
        signIn("420601000001", "Heslo123")
        val screen = start()
        val sections = screen.findViewById<LinearLayout>(R.id.usage_sections)
        awaitMain { sections.childCount == 3 }
        assertEquals(3, sections.childCount)
        val data = sections.getChildAt(0)
        assertEquals(67, data.findViewById<ProgressBar>(R.id.usage_row_progress).progress)
        val voice = sections.getChildAt(1)
        assertEquals(app.getString(R.string.usage_unlimited), voice.findViewById<TextView>(R.id.usage_row_subtitle).text.toString())
    }

    @Test
    fun anAdminSeesTheDataCeilingAlertOfASharedDataNumber() {
        signIn("420601000002", "Tajne456")
        val sections = start("420601000002").findViewById<LinearLayout>(R.id.usage_sections)
        awaitMain { sections.childCount == 1 }
        assertEquals(View.VISIBLE, sections.getChildAt(0).findViewById<View>(R.id.usage_section_ceiling).visibility)
    }

    @Test
    fun withoutSessionTheUsageDetailShowsTheErrorAndStopsLoading() {
        val screen = start()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.err_exception_default), message.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.usage_loading).visibility)
    }

    private fun start(number: String = "420601000001"): UsageDetailActivity {
        val args = UsageActivityArgs(ServiceNumberParser.parse(number)!!)
        val intent = Intent(app, UsageDetailActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        return Robolectric.buildActivity(UsageDetailActivity::class.java, intent).setup().get()
    }
}
