package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.BillOverviewViewModel
import app.billing.inactiveuser.BillOverviewInactiveUserViewModel
import app.binding.domain.billing.BillInvoiceItem
import app.binding.domain.billing.BillSummary
import app.binding.domain.session.UserModelProvider
import app.binding.domain.billing.BillEvent
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import app.mobile.client.ui.common.args.getArgs
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The bills of a billing account (of [BillOverviewActivityArgs], else the signed-in user's): the
 * amount due, the bills and the actions offered beside them. An inactive account (status
 * INACTIVE) gets the inactive user's overview: its amount due and bills, no actions.
 */
class BillOverviewActivity : ActionBarActivity() {

    private val args by lazy { getArgs<BillOverviewActivityArgs>() }
    private val inactive by lazy {
        (args?.payer ?: get<UserModelProvider>().billingDetails?.account)?.status.equals("INACTIVE", ignoreCase = true)
    }
    private val viewModel: BillOverviewViewModel by viewModel { parametersOf(args) }
    private val inactiveViewModel: BillOverviewInactiveUserViewModel by viewModel { parametersOf(args) }

    private lateinit var summary: TextView
    private lateinit var bills: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_billoverview)
        setScreenTitleRes(R.string.bill_overview_title)
        summary = findViewById(R.id.bill_summary)
        bills = findViewById(R.id.bill_list)
        if (inactive) {
            observeViewModel(inactiveViewModel)
            inactiveViewModel.summary.observe(this) { showSummary(it) }
            inactiveViewModel.displayItems.observe(this) { showBills(it) }
            inactiveViewModel.navigationEvents.observe(this) { onEvent(it) }
            return
        }
        observeViewModel(viewModel)
        // The "smartoverview" link opens the current spending over the overview.
        val navigationState = get<DeeplinkHandler>()
        if (navigationState.pendingAction == PendingAction.OPEN_CURRENT_SPENDING) {
            navigationState.pendingAction = null
            ActivityNavigator.start(this, CurrentSpendingMultiplePayersActivity::class.java,
                CurrentSpendingMultiplePayersActivityArgs(args?.payer ?: get<UserModelProvider>().billingDetails?.account), 0)
        }
        val options = findViewById<LinearLayout>(R.id.bill_options)

        viewModel.billSummary.observe(this) { showSummary(it) }
        viewModel.invoiceItems.observe(this) { showBills(it) }
        viewModel.payOptions.observe(this) { list ->
            options.removeAllViews()
            list.orEmpty().forEach { option ->
                options.addView(TextView(this).apply {
                    text = option.title
                    setCompoundDrawablesRelativeWithIntrinsicBounds(option.iconRes, 0, 0, 0)
                    setOnClickListener { option.click() }
                })
            }
        }
        viewModel.events.observe(this) { onEvent(it) }
    }

    private fun showSummary(bill: BillSummary?) {
        summary.text = bill?.let { getString(R.string.bill_overview_due, Formatter.formatAmountWithCZK(this, it.amountDue)) }
    }

    private fun showBills(items: List<BillInvoiceItem>) {
        bills.removeAllViews()
        items.forEach { item ->
            bills.addView(TextView(this).apply {
                text = getString(R.string.bill_overview_invoice, item.invoice.invoiceId, Formatter.formatAmountWithCZK(context, item.invoice.totalAmount))
                setCompoundDrawablesRelativeWithIntrinsicBounds(if (item.showIcon) item.iconRes else 0, 0, 0, 0)
                setOnClickListener { item.onEvent(BillEvent.ShowInvoice(item.invoice)) }
            })
        }
    }

    private fun onEvent(event: BillEvent) {
        when (event) {
            BillEvent.PaymentHistory -> ActivityNavigator.start(this, PaymentHistoryActivity::class.java, null, 0)
            BillEvent.ReceiptHistory -> ActivityNavigator.start(this, PaymentReceiptHistoryActivity::class.java, null, 0)
            BillEvent.NavigateToClose -> finish()
            else -> {}
        }
    }
}
