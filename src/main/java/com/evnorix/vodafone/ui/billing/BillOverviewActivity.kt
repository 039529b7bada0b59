package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.BillOverviewViewModel
import app.binding.domain.billing.BillEvent
import app.mobile.client.ui.common.args.getArgs
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The bills of a billing account (of [BillOverviewActivityArgs], else the signed-in user's): the
 * amount due, the bills and the actions offered beside them.
 */
class BillOverviewActivity : ActionBarActivity() {

    private val viewModel: BillOverviewViewModel by viewModel { parametersOf(getArgs<BillOverviewActivityArgs>()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_billoverview)
        setScreenTitleRes(R.string.bill_overview_title)
        observeViewModel(viewModel)

        val summary = findViewById<TextView>(R.id.bill_summary)
        val bills = findViewById<LinearLayout>(R.id.bill_list)
        val options = findViewById<LinearLayout>(R.id.bill_options)

        viewModel.billSummary.observe(this) {
            summary.text = it?.let { getString(R.string.bill_overview_due, Formatter.formatAmountWithCZK(this, it.amountDue)) }
        }
        viewModel.invoiceItems.observe(this) { items ->
            bills.removeAllViews()
            items.forEach { item ->
                bills.addView(TextView(this).apply {
                    text = getString(R.string.bill_overview_invoice, item.invoice.invoiceId, Formatter.formatAmountWithCZK(context, item.invoice.totalAmount))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(if (item.showIcon) item.iconRes else 0, 0, 0, 0)
                    setOnClickListener { item.onEvent(BillEvent.ShowInvoice(item.invoice)) }
                })
            }
        }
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

    private fun onEvent(event: BillEvent) {
        when (event) {
            BillEvent.PaymentHistory -> ActivityNavigator.start(this, PaymentHistoryActivity::class.java, null, 0)
            BillEvent.ReceiptHistory -> ActivityNavigator.start(this, PaymentReceiptHistoryActivity::class.java, null, 0)
            BillEvent.NavigateToClose -> finish()
            else -> {}
        }
    }
}
