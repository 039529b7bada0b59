package com.evnorix.vodafone.ui.usage

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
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

    private var itemsCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usage_detail_activity)
        sections = findViewById(R.id.usage_sections)
        findViewById<TextView>(R.id.usage_title).text = viewModel.buildTitle()
        val progress = findViewById<View>(R.id.usage_loading)
        viewModel.loading.observe(this) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                runOnUiThread { showItems(viewModel.usageItems.get().orEmpty()) }
            }
        }
        itemsCallback = callback
        viewModel.usageItems.addOnPropertyChangedCallback(callback)
        showItems(viewModel.usageItems.get().orEmpty())
        viewModel.events.observe(this) { event ->
            when (event) {
                is UsageEvent.Details -> ActivityNavigator.showDialog(this, CytaRioArgs(event.msisdn))
                UsageEvent.Close -> finish()
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        itemsCallback?.let { viewModel.usageItems.removeOnPropertyChangedCallback(it) }
        itemsCallback = null
        super.onDestroy()
    }

    private fun showItems(items: List<UsageItemModel>) = sections.showUsageItems(items)
}
