package com.evnorix.vodafone.ui.usage

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.usage.detail.UsageItemModel
import com.evnorix.vodafone.R

/** Shows [items] as usage sections: title, alert, data ceiling note, progress rows and action button. */
fun LinearLayout.showUsageItems(items: List<UsageItemModel>) {
    val layoutInflater = LayoutInflater.from(context)
    removeAllViews()
    items.forEach { item ->
        val section = layoutInflater.inflate(R.layout.usage_item_section_usage, this, false)
        section.findViewById<TextView>(R.id.usage_section_title).text = item.title
        section.findViewById<TextView>(R.id.usage_section_alert).apply {
            text = item.usageAlert
            visibility = if (item.usageAlert.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        section.findViewById<View>(R.id.usage_section_ceiling).visibility = if (item.showDataCeilingAlert) View.VISIBLE else View.GONE
        val rows = section.findViewById<LinearLayout>(R.id.usage_section_rows)
        item.progressItems?.forEach { progressItem ->
            val row = layoutInflater.inflate(R.layout.usage_progress_row_usage, rows, false)
            row.findViewById<TextView>(R.id.usage_row_title).text = progressItem.title.get()
            row.findViewById<TextView>(R.id.usage_row_subtitle).text = progressItem.subtitle.get()
            row.findViewById<ProgressBar>(R.id.usage_row_progress).apply {
                progress = progressItem.progress.get()
                if (progressItem.statusColor.get() != 0) {
                    progressTintList = ContextCompat.getColorStateList(context, progressItem.statusColor.get())
                }
            }
            rows.addView(row)
        }
        section.findViewById<Button>(R.id.usage_section_action).apply {
            text = item.actionLabel
            visibility = if (item.actionLabel.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener { item.onAction() }
        }
        addView(section)
    }
}
