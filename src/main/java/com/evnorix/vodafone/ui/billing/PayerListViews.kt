package com.evnorix.vodafone.ui.billing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PayerListViewModel
import app.binding.domain.billing.BillEvent
import app.binding.domain.billing.BillInvoiceItem
import app.binding.domain.billing.PayOption
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import org.koin.androidx.viewmodel.ext.android.getViewModel

// How the bills of a payer screen ties its views to its view model (the screen's own).

/** The toolbar is the screen's action bar; its up button goes back. */
internal fun BillOverviewPayerListActivity.bindToolbar(toolbar: Toolbar) {
    setupToolbar(toolbar)
    updateHomeButton()
}

/** The list shows the payer's bills (number and amount), then the payment actions. */
internal fun BillOverviewPayerListActivity.bindRecyclerView(recyclerView: RecyclerView) {
    val viewModel = getViewModel<PayerListViewModel>()
    val adapter = PayerListAdapter()
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = adapter
    viewModel.bills.observe(this) { adapter.submit(it, viewModel.options.value) }
    viewModel.options.observe(this) { adapter.submit(viewModel.bills.value, it) }
}

/** [progress] shows while the view model loads the bills. */
internal fun BillOverviewPayerListActivity.bindProgress(progress: View) {
    getViewModel<PayerListViewModel>().loading.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
}

private class PayerListAdapter : RecyclerView.Adapter<PayerListAdapter.Holder>() {

    private var rows: List<Any> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submit(bills: List<BillInvoiceItem>?, options: List<PayOption>?) {
        rows = bills.orEmpty() + options.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.content_padding)
        text.setPadding(padding, padding, padding, padding)
        text.compoundDrawablePadding = padding
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val text = holder.text
        when (val row = rows[position]) {
            is BillInvoiceItem -> {
                text.text = text.context.getString(R.string.bill_overview_invoice, row.invoice.invoiceId,
                    Formatter.formatAmountWithCZK(text.context, row.invoice.totalAmount))
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(row.iconRes, 0, 0, 0)
                text.setOnClickListener { row.onEvent(BillEvent.ShowInvoice(row.invoice)) }
            }
            is PayOption -> {
                text.text = row.title
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(row.iconRes, 0, 0, 0)
                text.setOnClickListener { row.click() }
            }
        }
    }

    override fun getItemCount() = rows.size
}
