package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.domain.billing.BillEvent
import app.binding.domain.billing.GraphItem
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Converter
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson

/**
 * The recent bills as bars, one per bill with its month below, the highest total filling the height;
 * a bar of a bill not paid is red. Tapping a bar of a bill shows its invoice; the current period's
 * bar (no bill yet, no invoice id) opens nothing.
 */
class BillingGraphView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val barHeight = Converter.dp2Px(context, 120f)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
    }

    fun setItems(items: List<GraphItem>) {
        removeAllViews()
        val highest = items.maxOfOrNull { it.totalAmount }?.takeIf { it > 0 } ?: 1.0
        items.forEach { item ->
            val column = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                if (item.invoice.invoiceId.isNotEmpty()) setOnClickListener { item.event(BillEvent.ShowInvoice(item.invoice)) }
            }
            val bar = View(context).apply {
                val color = if (item.paidStatus == StatusOfPaymentJson.PAID) R.color.turquoise else R.color.vodafone_red
                setBackgroundColor(ContextCompat.getColor(context, color))
            }
            val height = (barHeight * (item.totalAmount.coerceAtLeast(0.0) / highest)).toInt()
            column.addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, height))
            column.addView(TextView(context).apply {
                text = item.month
                gravity = Gravity.CENTER
            })
            addView(column, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
