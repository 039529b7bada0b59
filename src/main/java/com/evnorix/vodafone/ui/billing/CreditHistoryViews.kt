package com.evnorix.vodafone.ui.billing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.CreditHistoryItemJson
import java.text.DateFormat

// How the credit history screen ties its views to its view model.

/** The toolbar is the screen's action bar; its up button goes back. */
internal fun CreditHistoryActivity.bindToolbar(toolbar: Toolbar) = setupToolbar(toolbar)

/** The list shows the view model's charges: title, date and time, amount. */
internal fun CreditHistoryActivity.bindRecyclerView(recyclerView: RecyclerView) {
    val adapter = CreditHistoryAdapter()
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = adapter
    viewModel.items.observe(this) { adapter.submit(it) }
}

/** [progress] shows while the view model loads the history. */
internal fun CreditHistoryActivity.bindProgress(progress: View) {
    viewModel.loading.observe(this) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
}

private class CreditHistoryAdapter : RecyclerView.Adapter<CreditHistoryAdapter.Holder>() {

    private var items: List<CreditHistoryItemJson> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submit(items: List<CreditHistoryItemJson>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        val padding = parent.resources.getDimensionPixelSize(R.dimen.content_padding)
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.text.context
        val date = item.date?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }
        val amount = item.amount?.let { context.getString(R.string.billing_amount, it) }
        holder.text.text = listOfNotNull(item.title, date, amount).joinToString("\n")
    }

    override fun getItemCount() = items.size
}
