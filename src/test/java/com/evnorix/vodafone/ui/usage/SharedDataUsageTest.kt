package com.evnorix.vodafone.ui.usage

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.awaitMain
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import mobile.selfcare.app.data.ceiling.CeilingRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/** The shared data usage of an admin's number, whose data ceiling is changed after a confirmation. */
@RunWith(RobolectricTestRunner::class)
class SharedDataUsageTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
        signIn("420601000002", "Tajne456")
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun theAdminSetsANewDataCeilingOnceConfirmed() {
        val screen = start()
        val limit = screen.findViewById<EditText>(R.id.shared_data_ceiling_limit)
        val sections = screen.findViewById<LinearLayout>(R.id.usage_sections)
        awaitMain { limit.text.toString() == "5" && sections.childCount == 1 }
        assertEquals("5", limit.text.toString())

        limit.setText("8")
        screen.findViewById<TextView>(R.id.shared_data_ceiling_button).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Shared data limit: 8", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { ShadowDialog.getLatestDialog() !== confirm }
        assertEquals("Submitted", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(8, runBlocking { GlobalContext.get().get<CeilingRepository>().fetch("420601000002") })
    }

    @Test
    fun aCancelledChangeShowsTheCeilingSetBefore() {
        val screen = start()
        val limit = screen.findViewById<EditText>(R.id.shared_data_ceiling_limit)
        awaitMain { limit.text.toString() == "5" }
        limit.setText("8")
        screen.findViewById<TextView>(R.id.shared_data_ceiling_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5", limit.text.toString())
    }

    @Test
    fun anEmptyCeilingIsAskedToBeConfirmedToo() {
        val screen = start()
        val limit = screen.findViewById<EditText>(R.id.shared_data_ceiling_limit)
        awaitMain { limit.text.toString() == "5" }
        limit.setText("")
        screen.findViewById<TextView>(R.id.shared_data_ceiling_button).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun aNumberTooLongForALimitKeepsTheLastOne() {
        val screen = start()
        val limit = screen.findViewById<EditText>(R.id.shared_data_ceiling_limit)
        awaitMain { limit.text.toString() == "5" }
        limit.setText("99999999999")
        screen.findViewById<TextView>(R.id.shared_data_ceiling_button).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Shared data limit: 5", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    private fun start(): SharedDataUsageActivity {
        val intent = Intent(app, SharedDataUsageActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, SharedDataUsageActivityArgs("420601000002"))
        return Robolectric.buildActivity(SharedDataUsageActivity::class.java, intent).setup().get()
    }
}
