package com.evnorix.vodafone.ui.billing

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.CreditInfoActivity
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import backend.StubBackendServer
import com.evnorix.vodafone.R
import com.evnorix.vodafone.awaitMain
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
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

/**
 * J10: the bills of a payer against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class BillOverviewPayerListActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        runBlocking {
            GlobalContext.get().get<SessionService>().loginWithServiceNumber(0, ServiceNumberParser.parse("420601000001")!!,
                "Heslo123", false, CredentialType.SN_REFRESH_TOKEN)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun anUnpaidBillOpensThePaySheetAndThePaymentHistoryItsScreen() {
        val screen = Robolectric.buildActivity(BillOverviewPayerListActivity::class.java).setup().get()
        // The credit info is shown once, before the bills.
        assertEquals(CreditInfoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        val rows = screen.findViewById<RecyclerView>(R.id.payer_list_rows)
        fun row(prefix: String) = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.firstOrNull { it.text.startsWith(prefix) }
        awaitMain { row("2026120001") != null }
        assertTrue(row("2026110001") != null)

        // The unpaid bill (523.50 CZK) is paid for the session's number with its invoice number as the variable symbol.
        row("2026120001")!!.performClick()
        awaitMain { screen.supportFragmentManager.findFragmentByTag("PayInvoiceBottomSheetDialogFragment") != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("PayInvoiceBottomSheetDialogFragment")!!
        val args = ActivityNavigator.getFragmentArgs<PayInvoiceBottomSheetDialogFragmentArgs>(sheet)!!
        assertEquals(524, args.amount)
        assertEquals("2026120001", args.withVs)
        assertEquals("601000001", args.msisdn)

        row(Localization.getText("billling.payment_history"))!!.performClick()
        assertEquals(PaymentHistoryActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
