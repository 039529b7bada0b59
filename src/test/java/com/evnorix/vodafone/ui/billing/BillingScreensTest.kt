package com.evnorix.vodafone.ui.billing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceItemJson
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceItemListJson
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceJson
import com.evnorix.vodafone.ui.myaccount.ServiceRequestsListActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The billing screens as the app runs them against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class BillingScreensTest {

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
    fun paymentHistoryListsTheAccountsPayments() {
        signIn("420601000001", "Heslo123")
        val screen = Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.payment_list)
        awaitMain { rows.childCount == 2 }
        val first = (rows.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
        assertTrue(first.text.contains("Bank"))
        assertTrue(first.text.contains("499"))
    }

    @Test
    fun withoutSessionThePaymentHistoryReportsAnError() {
        Robolectric.buildActivity(PaymentHistoryActivity::class.java).setup()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.err_default), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emailingAReceiptConfirmsWhereItWent() {
        signIn("420601000001", "Heslo123")
        val screen = Robolectric.buildActivity(PaymentReceiptHistoryActivity::class.java).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.receipt_list)
        awaitMain { rows.childCount == 2 }
        ((rows.getChildAt(0) as LinearLayout).getChildAt(1) as Button).performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(message.contains("jana.novakova@example.com"))
    }

    @Test
    fun payslipOpensOnlyForAStatementWithItsPdf() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(PrepaidBillOverviewActivity::class.java).setup().get()
        val rows = screen.findViewById<LinearLayout>(R.id.statement_list)
        awaitMain { rows.childCount == 2 }
        assertEquals(1, (rows.getChildAt(1) as LinearLayout).childCount)
        ((rows.getChildAt(0) as LinearLayout).getChildAt(1) as Button).performClick()
        var opened: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertTrue(opened?.data.toString().endsWith("/documents/7001.pdf"))
    }

    @Test
    fun creditHistoryShowsTheChargesOfTheCurrentNumber() {
        signIn("420601000002", "Tajne456")
        val screen = Robolectric.buildActivity(CreditHistoryActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
    }

    @Test
    fun breakdownDetailShowsTheSegmentsItems() {
        val segment = InvoiceBreakdownPriceJson(title = "Roaming", priceWithVat = 120.0, priceUnit = "Kč",
            itemList = InvoiceBreakdownPriceItemListJson(listOf(InvoiceBreakdownPriceItemJson(title = "Data EU", priceWithVat = 120.0))))
        val intent = Intent(app, InvoiceBreakdownDetailActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, InvoiceBreakdownDetailActivityArgs(0, segment, null, null, null))
        val screen = Robolectric.buildActivity(InvoiceBreakdownDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Roaming", screen.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(1, screen.findViewById<LinearLayout>(R.id.item_list).childCount)
    }

    @Test
    fun breakdownDetailWithoutArgsReportsAnError() {
        Robolectric.buildActivity(InvoiceBreakdownDetailActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.err_default), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registeringInvoiceReceivingOpensTheServiceRequestsThenShowsTheOpenOne() {
        signIn("420601000002", "Tajne456")
        val first = Robolectric.buildActivity(InvoiceReceivingRegisterActivity::class.java).setup().get()
        first.findViewById<Button>(R.id.register_button).performClick()
        var next: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(ServiceRequestsListActivity::class.java.name, next?.component?.className)

        val again = Robolectric.buildActivity(InvoiceReceivingRegisterActivity::class.java).setup().get()
        again.findViewById<Button>(R.id.register_button).performClick()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        assertEquals(45, shadowOf(again as Activity).resultCode)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(message.startsWith("1-"))
    }
}
