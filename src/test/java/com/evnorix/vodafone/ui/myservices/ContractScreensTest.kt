package com.evnorix.vodafone.ui.myservices

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The contract screens in the started app against the stand-in back end: the contract info opens a rental
 * document, and the handset contracts open the only contract's detail at once.
 */
@RunWith(RobolectricTestRunner::class)
class ContractScreensTest {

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
    fun contractInfoOpensTheRentalContract() {
        signIn("420601000001", "Heslo123")
        val screen = Robolectric.buildActivity(ContractInfoActivity::class.java).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.contract_info_agreements)
        awaitMain { rows.childCount == 1 }
        rows.getChildAt(0).findViewById<android.view.View>(R.id.contract_info_item_contract).performClick()
        var opened: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened?.data.toString().endsWith("/documents/HWR-DOC-1.pdf"))
    }

    @Test
    fun withoutASessionContractInfoShowsAnError() {
        Robolectric.buildActivity(ContractInfoActivity::class.java).setup()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.err_default), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOnlyHandsetContractOpensAtOnce() {
        signIn("420601000001", "Heslo123")
        Robolectric.buildActivity(HandsetContractsActivity::class.java).setup()
        var opened: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(HandsetContractDetailActivity::class.java.name, opened?.component?.className)
    }
}
