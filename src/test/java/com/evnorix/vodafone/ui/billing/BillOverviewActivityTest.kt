package com.evnorix.vodafone.ui.billing

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.binding.model.Account
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.CreditInfoActivity
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson
import com.evnorix.vodafone.data.remote.model.getStatusOfPayment
import app.binding.domain.usage.PayerSettings
import com.evnorix.vodafone.ui.billing.upc.UpcPaymentsHistoryActivity
import com.evnorix.vodafone.ui.common.views.BillingGraphView
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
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
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The bill overview of a payer against the stand-in back end, its payment sheet and the
 * bills of a payer.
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
        stopStandIn(server)
    }

    @Test
    fun theOverviewShowsWhatItsViewModelComputesAndItsEventsOpenTheirScreens() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(BillOverviewActivity::class.java).setup().get()
        val bills = screen.findViewById<RecyclerView>(R.id.bill_list)
        val charges = screen.findViewById<RecyclerView>(R.id.charges_list)
        val graph = screen.findViewById<BillingGraphView>(R.id.bill_graph)
        awaitMain { bills.childCount > 0 && charges.childCount > 0 && graph.childCount > 0 }

        // The newest bill (2027010002, 349 CZK, unpaid) is the one to pay now, not a list entry.
        assertTrue(screen.findViewById<TextView>(R.id.amount_text).text.contains("349"))
        assertEquals(1, bills.childCount)
        assertEquals("2026120002", bills.getChildAt(0).findViewById<TextView>(R.id.value_label).text.toString())
        assertEquals("2027010002", charges.getChildAt(0).findViewById<TextView>(R.id.title_text).text.toString())
        // The current period and the two bills in the graph.
        assertEquals(3, graph.childCount)
        // The current period's bar has no bill to open.
        graph.getChildAt(0).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        bills.getChildAt(0).performClick()
        val breakdown = shadowOf(screen).nextStartedActivity
        assertEquals(InvoiceBreakdownActivity::class.java.name, breakdown.component?.className)
        assertEquals("2026120002", breakdown.getParcelableExtra<InvoiceBreakdownActivityArgs>(ActivityNavigator.EXTRA_ARGS)!!.invoice.invoiceId)

        option(screen, "billing.pay.by_card").performClick()
        val sheet = awaitFragment(screen, "PayInvoiceBottomSheetDialogFragment")
        assertTrue(ActivityNavigator.getFragmentArgs<PayInvoiceBottomSheetDialogFragmentArgs>(sheet)!!.amountEditable)
    }

    @Test
    fun anInactivePayerGetsItsBillWithTheBankDetailsToPayItToWithoutPaymentActions() {
        signIn("420601000002", "Tajne456")
        val args = BillOverviewActivityArgs(Account("1000002", "C-1000002", "INACTIVE", true))
        val intent = Intent(app, BillOverviewActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        val screen = Robolectric.buildActivity(BillOverviewActivity::class.java, intent).setup().get()
        val bills = screen.findViewById<RecyclerView>(R.id.bill_list)
        val charges = screen.findViewById<RecyclerView>(R.id.charges_list)
        awaitMain { bills.childCount > 0 && charges.childCount > 0 }

        // The leading unpaid bill above 120 CZK is left out here too; it is paid by bank transfer.
        assertEquals(1, bills.childCount)
        val bill = charges.getChildAt(0)
        assertTrue(bill.findViewById<TextView>(R.id.note_text).text.contains("19-2000145399/0800"))
        assertTrue(bill.findViewById<TextView>(R.id.value_text).text.endsWith(" 1000002"))
        assertEquals(View.GONE, bill.findViewById<View>(R.id.primary_button).visibility)
        assertEquals(0, options(screen).childCount)
    }

    @Test
    fun payingTheBillTakesNoMoneyAtTheStandInAndOpensTheFailedPaymentSheet() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(BillOverviewActivity::class.java).setup().get()
        val charges = screen.findViewById<RecyclerView>(R.id.charges_list)
        awaitMain { charges.childCount > 0 }
        charges.getChildAt(0).findViewById<Button>(R.id.primary_button).performClick()
        val sheet = awaitFragment(screen, "PayInvoiceBottomSheetDialogFragment").requireView()

        // The bill's amount is paid as it is, with its number as the variable symbol.
        assertTrue(sheet.findViewById<TextView>(R.id.amount_text).text.contains("349"))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.amount_input).visibility)
        assertTrue(sheet.findViewById<TextView>(R.id.description_text).text.endsWith("2027010002"))
        sheet.findViewById<Button>(R.id.pay_button).performClick()

        awaitFragment(screen, "OnlinePaymentFailedBottomSheetDialogFragment")
        awaitMain { screen.supportFragmentManager.findFragmentByTag("PayInvoiceBottomSheetDialogFragment") == null }
        assertNull(screen.supportFragmentManager.findFragmentByTag("PayInvoiceBottomSheetDialogFragment"))
    }

    @Test
    fun anAccountWithoutUsageOverviewGetsItsOverviewWithoutAnError() {
        signIn("420211000001", "Televize789")
        Robolectric.buildActivity(BillOverviewActivity::class.java).setup()
        val payers = GlobalContext.get().get<PayerSettings>()
        assertTrue(awaitMain { payers.accountId != null })
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aBillOfAPayerWithoutServiceNumberIsPaidByBankTransferToTheAccountAndSymbolOfTheBill() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(BillOverviewPayerListActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.payer_list_rows)
        awaitMain { payerRow(rows, "2027010002") != null }
        payerRow(rows, "2027010002")!!.performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(listOf("2027010002", "19-2000145399/0800", "1000002"), message.lines().let { listOf(it[0], it[2], it[3]) })
    }

    @Test
    fun aBillPaidBySipoShowsItsSipoPaymentWhoseBankDetailsOpenTheSipoDialog() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(BillOverviewActivity::class.java).setup().get()
        val details = screen.findViewById<Button>(R.id.sipo_details_button)
        // The bank details come with the billing info (its amount due), which loads beside the bills.
        awaitMain { details.isShown && screen.findViewById<TextView>(R.id.amount_text).text.isNotEmpty() }
        assertTrue(screen.findViewById<TextView>(R.id.sipo_text).text.contains("Aktivní"))
        details.performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(message, "19-2000145399/0800" in message && "8801000002" in message && "null" !in message)
    }

    @Test
    fun aPayerMovedOverFromUpcIsOfferedItsUpcPaymentHistory() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(BillOverviewPayerListActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.payer_list_rows)
        val upc = Localization.getText("billing.upc.bills_button")
        // The actions come after the bills, the UPC history last.
        awaitMain { rows.adapter?.let { rows.scrollToPosition(it.itemCount - 1) }; payerRow(rows, upc) != null }
        shadowOf(screen).nextStartedActivity
        payerRow(rows, upc)!!.performClick()
        assertEquals(UpcPaymentsHistoryActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    private fun payerRow(rows: RecyclerView, prefix: String) =
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.firstOrNull { it.text.startsWith(prefix) }

    private fun options(screen: BillOverviewActivity) =
        (screen.findViewById<View>(R.id.scroll_container) as ViewGroup).let { scroll ->
            ((scroll.getChildAt(0) as ViewGroup).let { it.getChildAt(it.childCount - 1) }) as LinearLayout
        }

    private fun option(screen: BillOverviewActivity, key: String): View {
        val text = Localization.getText(key)
        awaitMain { (0 until options(screen).childCount).any { (options(screen).getChildAt(it) as TextView).text == text } }
        return (0 until options(screen).childCount).map { options(screen).getChildAt(it) as TextView }.first { it.text == text }
    }

    private fun awaitFragment(screen: BillOverviewActivity, tag: String): androidx.fragment.app.Fragment {
        awaitMain { screen.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return screen.supportFragmentManager.findFragmentByTag(tag)!!
    }

    @Test
    fun anUnpaidBillOfAPayerOpensThePaySheetAndThePaymentHistoryItsScreen() {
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

    @Test
    fun theSufficientlyPaidStatusIsFoundByItsName() {
        assertEquals(StatusOfPaymentJson.SUFFICIENTLY_PAID, "SUFFICIENTLY_PAID".getStatusOfPayment())
    }
}
