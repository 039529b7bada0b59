package com.evnorix.vodafone.ui.billing

import android.content.Intent
import android.widget.LinearLayout
import app.binding.model.Account
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.CreditInfoActivity
import app.mobile.core.common.localization.Localization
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
import android.os.Looper
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.signIn

/**
 * J11: the bill overview of a payer against the stand-in back end; J10: the bills of a payer.
 */
@RunWith(RobolectricTestRunner::class)
class BillOverviewActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun aLeadingUnpaidBillAbove120IsLeftOutOfTheList() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(BillOverviewActivity::class.java).setup().get()
        val bills = screen.findViewById<LinearLayout>(R.id.bill_list)
        val summary = screen.findViewById<TextView>(R.id.bill_summary)
        awaitMain { bills.childCount > 0 && summary.text.isNotEmpty() }

        // The newest bill (2027010002, 349 CZK, unpaid) is the one to pay now, not a list entry.
        assertEquals(1, bills.childCount)
        assertTrue((bills.getChildAt(0) as TextView).text.startsWith("2026120002"))
        assertTrue(summary.text.contains("349"))
    }

    @Test
    fun anInactivePayerGetsItsBillsWithoutPaymentActions() {
        signIn("420601000002", "Tajne456")
        val args = BillOverviewActivityArgs(Account("1000002", "C-1000002", "INACTIVE", true))
        val intent = Intent(app, BillOverviewActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        val screen = Robolectric.buildActivity(BillOverviewActivity::class.java, intent).setup().get()
        val bills = screen.findViewById<LinearLayout>(R.id.bill_list)
        awaitMain { bills.childCount > 0 }

        // The leading unpaid bill above 120 CZK is left out here too; no payment actions are offered.
        assertEquals(1, bills.childCount)
        assertTrue((bills.getChildAt(0) as TextView).text.startsWith("2026120002"))
        assertEquals(0, screen.findViewById<LinearLayout>(R.id.bill_options).childCount)
    }

    @Test
    fun j10AnUnpaidBillOfAPayerOpensThePaySheetAndThePaymentHistoryItsScreen() {
        signIn("420601000001", "Heslo123")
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
