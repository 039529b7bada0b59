/*
 * Shows an EID explanation under a toolbar and a bottom sheet titled with the localized text for
 * esim.eid.screen_title. onCreate fills every binding variable before setting the binding as
 * content. It then wires the toolbar from the nested app bar binding and routes the view model's
 * navigation events to handleNavigation.
 */
package com.evnorix.vodafone.ui.esim.purchase

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ESimEidInfoBinding
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.billing.BottomSheetState
import app.client.core.ui.feature.esim.ESimViewModel
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen explaining the EID; both the close and the action button finish it.
 *
 * @property binding generated data binding of the screen
 * @property viewModel view model supplying the navigation events
 */
@PageTracking("esim_purchase_eid_info")
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_E_SIM_PURCHASE_EID_INFO)
class EidInfoActivity : BaseActivity() {

    lateinit var binding: ESimEidInfoBinding

    val viewModel by viewModel<ESimViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ESimEidInfoBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@EidInfoActivity
            // prepare() runs on the state before the layout receives it.
            bottomSheetState = BottomSheetState(Localization.getText("esim.eid.screen_title")).apply { prepare() }
            viewModel = this@EidInfoActivity.viewModel
        }

        setContentView(binding.root)

        setupToolbar(binding.appBarBinding.toolbar)

        // The screen passes itself as owner, so the observer is tied to its lifecycle.
        viewModel.navigationEvents().observe(this) { handleNavigation(this, it) }
    }

    companion object {
        private fun handleNavigation(
            activity: EidInfoActivity,
            actionId: Int?,
        ) {
            // Any id other than these two, or null, leaves the screen open.
            when (actionId) {
                R.id.onClose -> activity.finish()
                R.id.actionButtonClick -> activity.finish()
            }
        }
    }
}
