package com.evnorix.vodafone.ui.myaccount

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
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
 * The service requests of the signed-in user, from the back end; a request that allows it is
 * escalated there and shows its new state; one that doesn't offers the manager's address instead.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceRequestsActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
        signIn("420601000001", "Heslo123")
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun escalatingARequestShowsItsNewState() {
        val detail = openDetail(0)
        assertEquals("Nový", detail.findViewById<TextView>(R.id.state_text).text.toString())

        detail.findViewById<Button>(R.id.escalate_button).performClick()
        awaitMain { detail.findViewById<TextView>(R.id.state_text).text.toString() == "Eskalováno" }

        assertEquals("Eskalováno", detail.findViewById<TextView>(R.id.state_text).text.toString())
        assertEquals(View.GONE, detail.findViewById<Button>(R.id.escalate_button).visibility)
    }

    @Test
    fun aRequestThatCannotBeEscalatedOffersTheManager() {
        val detail = openDetail(1)

        detail.findViewById<Button>(R.id.escalate_button).performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("manager@carrier.example", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals("Uzavřeno", detail.findViewById<TextView>(R.id.state_text).text.toString())
    }

    /** Opens the list as the app does and taps its row [index]; returns the detail screen. */
    private fun openDetail(index: Int): ServiceRequestsDetailActivity {
        val list = Robolectric.buildActivity(ServiceRequestsListActivity::class.java).setup().get()
        val rows = list.findViewById<LinearLayout>(R.id.request_list)
        awaitMain { rows.childCount == 2 }
        rows.getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ServiceRequestsDetailActivity::class.java.name, next.component?.className)
        val detail = Robolectric.buildActivity(ServiceRequestsDetailActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return detail
    }
}
