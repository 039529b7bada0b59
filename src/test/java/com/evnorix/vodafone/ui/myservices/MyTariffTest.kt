package com.evnorix.vodafone.ui.myservices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * My tariff shows the session's VTV service with its devices; a confirmed refresh reaches the
 * stand-in, is told as done and can't be asked for again at once; a PIN the back end refuses is
 * told as failed.
 */
@RunWith(RobolectricTestRunner::class)
class MyTariffTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
        signIn("420211000001", "Televize789")
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun vtvServiceIsRefreshedOnce() {
        val screen = start()
        val content = screen.findViewById<ViewGroup>(R.id.content_layout)
        awaitMain { texts(content).contains("Living room") }
        assertTrue(texts(content).containsAll(listOf("211 000 001", "Living room", "Eva's phone")))

        val refresh = screen.findViewById<View>(R.id.btn_vtv_refresh)
        refresh.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(awaitMain { screen.supportFragmentManager.findFragmentByTag("RefreshSuccessVtvDialogFragment") != null })
        assertFalse(refresh.isEnabled)
    }

    @Test
    fun pinRefusedByTheBackEndIsToldAsFailed() {
        val screen = start()
        screen.findViewById<View>(R.id.btn_vtv_change_pin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pinDialog = ShadowDialog.getLatestDialog() as AlertDialog
        pinDialog.findViewById<EditText>(R.id.vtv_pin_input)!!.setText("12")
        pinDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val failed = app.getString(R.string.change_vtv_pin_result_failed_dialog_message)
        assertTrue(awaitMain {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == failed
        })
    }

    private fun start(): MyServicesDetailActivity {
        val intent = Intent(app, MyServicesDetailActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, MyServicesDetailActivityArgs(SubscriptionTypeJson.VTV))
        return Robolectric.buildActivity(MyServicesDetailActivity::class.java, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
