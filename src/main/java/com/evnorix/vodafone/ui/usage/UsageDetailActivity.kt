package com.evnorix.vodafone.ui.usage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.usage.detail.UsageDetailViewModel
import app.usage.detail.UsageEvent
import app.usage.detail.UsageItemModel
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.myservices.cytario.CytaRioArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The usages of one service number ([UsageActivityArgs]), one section per service with its
 * progress rows and action button.
 */
class UsageDetailActivity : BaseActivity() {

    private val viewModel: UsageDetailViewModel by viewModel { parametersOf(ActivityNavigator.getArgs<UsageActivityArgs>(this)) }

    private lateinit var sections: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usage_detail_activity)
        sections = findViewById(R.id.usage_sections)
        findViewById<TextView>(R.id.usage_title).text = viewModel.buildTitle()
        val progress = findViewById<View>(R.id.usage_loading)
        viewModel.loading.observe(this) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.usageItems.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                runOnUiThread { showItems(viewModel.usageItems.get().orEmpty()) }
            }
        })
        showItems(viewModel.usageItems.get().orEmpty())
        viewModel.events.observe(this) { event ->
            when (event) {
                is UsageEvent.Details -> ActivityNavigator.showDialog(this, CytaRioArgs(event.msisdn))
                UsageEvent.Close -> finish()
                else -> Unit
            }
        }
    }

    private fun showItems(items: List<UsageItemModel>) {
        sections.removeAllViews()
        items.forEach { item ->
            val section = layoutInflater.inflate(R.layout.usage_item_section_usage, sections, false)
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
            sections.addView(section)
        }
    }
}
