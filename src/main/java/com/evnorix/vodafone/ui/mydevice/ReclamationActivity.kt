/*
 * Shows the reclamation services screen with a data-bound layout, toolbar, bottom sheet and
 * content set up through the base activity. Actions from the view model either open a linked text
 * page for a service or close the screen.
 */
package com.evnorix.vodafone.ui.mydevice

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import app.mobile.core.common.report.report
import app.ui.databinding.ReclamationBinding
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.core.ui.deeplink.navigation.showText
import app.mobile.core.ui.mydevice.ReclamationViewModel
import app.billing.BottomSheetState
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.android.ext.android.inject

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_MY_DEVICE_RECLAMATION)
class ReclamationActivity : BaseActivity() {

    private val viewModel: ReclamationViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableViewBinding()

        val binding = ReclamationBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ReclamationActivity
            viewModel = this@ReclamationActivity.viewModel
            bottomSheetState = BottomSheetState(Localization.getText("reclamation.services.title")).apply { prepare() }
        }

        setupToolbar(binding.appBar)
        bottomSheetView = binding.bottomSheet
        setupContent(binding.content)

        // Each service action looks up its link in the view model by a fixed key. If the lookup
        // gives null, the action is dropped and no page opens. The page title comes from a
        // localization key for that service.
        viewModel.actions.observe(this) { event ->
            when (event) {
                is ReclamationViewModel.Action.ShowBritex -> viewModel.getLink("britex")?.let {
                    showText(it, Localization.getText("reclamation.services.britex"))
                }
                is ReclamationViewModel.Action.ShowVsp -> viewModel.getLink("vsp-data")?.let {
                    showText(it, Localization.getText("reclamation.services.vsp"))
                }
                is ReclamationViewModel.Action.Close -> finish()
            }.report()
        }

        setContentView(binding.root)
    }
}
