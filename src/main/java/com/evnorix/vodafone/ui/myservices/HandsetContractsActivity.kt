/*
 * Lists handset installment contracts and opens each one in the detail screen. The view model
 * comes from Koin through lazyViewModel and is bound to the layout with a blue bottom sheet titled
 * from a localization key. Its events either close the list or open a detail. A detail is started
 * for a result, and the request code records whether the list should close once that detail
 * returns.
 */
package com.evnorix.vodafone.ui.myservices

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import app.base.core.data.handset.HandsetContractsViewModel
import app.ui.databinding.ActivityHandsetContractsBinding
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.base.core.ui.deeplink.lazyViewModel
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.base.core.ui.services.HandsetContractsEvent
import app.base.core.ui.services.HandsetContractsEvent.Close
import app.base.core.ui.services.HandsetContractsEvent.OpenDetail
import app.billing.BottomSheetState
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.android.ext.android.get

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CONTRACT_INFO_HANDSET)
@PageTracking("handset_installment")
class HandsetContractsActivity : BaseActivity() {

    /**
     * Koin resolves this view model with no parameters, unlike the detail screens, which pass
     * their intent args.
     */
    val vm by lazyViewModel(this) { get<HandsetContractsViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreen()
        val binding = ActivityHandsetContractsBinding.inflate(layoutInflater).apply {
            viewModel = vm
            lifecycleOwner = this@HandsetContractsActivity
            bottomSheet = BottomSheetState(Localization.getText("contracts.handset.title")).apply { setThemeBlue() }
        }
        enableViewBinding()
        setContentView(binding.root)
        // Events are observed only while this activity's lifecycle is active.
        vm.events.observe(this, Observer { handleEvent(it) })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 is used when there is only a single contract, so the list closes with its detail.
        if (requestCode == 11) finish()
    }

    private fun handleEvent(event: HandsetContractsEvent) {
        when (event) {
            is Close -> finish()
            is OpenDetail -> {
                // For example, when hasSingleContract is true the request code is 11, and
                // returning from the detail finishes this list too. With several contracts the
                // code is 12, and the list stays open.
                ActivityNavigator.startForResult(this, HandsetContractDetailActivity::class.java, HandsetContractDetailActivityArgs(event.contract, event.hasSingleContract), if (event.hasSingleContract) 11 else 12)
            }
        }
    }

}
