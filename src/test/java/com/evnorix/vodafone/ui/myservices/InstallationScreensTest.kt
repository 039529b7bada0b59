package com.evnorix.vodafone.ui.myservices

import android.content.Intent
import android.os.Looper
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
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
import org.robolectric.shadows.ShadowToast
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The installation screens in the started app against the stand-in back end: the installation address and the
 * modem state of a fixed subscription.
 */
@RunWith(RobolectricTestRunner::class)
class InstallationScreensTest {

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
    fun installationAddressShowsTheFormattedAddress() {
        val args = InstallationAddressActivityArgs("SUB-FIX-1", "SN-ST-001", SubscriptionTypeJson.values().first())
        val intent = Intent(app, InstallationAddressActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        val screen = Robolectric.buildActivity(InstallationAddressActivity::class.java, intent).setup().get()
        val viewModel = screen.vm
        awaitMain { viewModel.address.value != null }
        assertEquals("Dlouha 12\n110 00 Praha", viewModel.address.value)
    }

    @Test
    fun modemDetailShowsTheModemsState() {
        val screen = modemScreen("00-11-22-33-44-55")
        awaitMain { screen.binding.status.text.isNotEmpty() }
        assertEquals("Online", screen.binding.status.text.toString())
        assertEquals("wan.modem.example", screen.binding.wanIp.text.toString())
    }

    @Test
    fun anUnknownModemShowsAnError() {
        modemScreen("66-77-88-99-AA-BB")
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.err_default), ShadowToast.getTextOfLatestToast())
    }

    private fun modemScreen(macAddress: String): ModemDetailActivity {
        val intent = Intent(app, ModemDetailActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, ModemDetailActivityArgs("SUB-FIX-1", "SN-ST-001", macAddress))
        return Robolectric.buildActivity(ModemDetailActivity::class.java, intent).setup().get()
    }
}
