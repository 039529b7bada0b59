/*
 * Shows a personal information screen bound to CustomerInfoViewModel, with a localized bottom
 * sheet title. onCreate wires the binding, sets up the toolbar, app bar and content, and then
 * observes the view model's events. Each event either shows an error, finishes the screen, opens
 * the link the view model provides, or starts OptInActivity.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivityCustomerInfoBinding
import app.billing.BottomSheetState
import app.client.core.ui.myservices.CustomerInfoEvent
import app.client.core.ui.myservices.CustomerInfoViewModel
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.client.core.ui.screen.extensions.openLink
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CUSTOMER_INFO)
@PageTracking("personal_info")
class CustomerInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityCustomerInfoBinding

    /**
     * Unlike ContractInfoActivity, the view model is resolved without any navigation arguments.
     */
    private val viewModel: CustomerInfoViewModel by viewModel()

    private fun onViewModelEvent(action: CustomerInfoEvent) {
        when (action) {
            CustomerInfoEvent.ShowError -> ErrorHandler.showError(this)
            CustomerInfoEvent.Close -> finish()
            // The URL is asked for only when the event arrives. If linkUrl() returns null, nothing
            // is opened.
            CustomerInfoEvent.OpenLink -> viewModel.linkUrl()?.let(this::openLink)
            // OptInActivity starts with no arguments and 0 as the last value, the same call shape
            // used for HandsetContractsActivity.
            CustomerInfoEvent.OpenOptIn -> ActivityNavigator.start(this, OptInActivity::class.java, null, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCustomerInfoBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The title text comes from the localization key, and prepare() runs before the state is
        // handed to the binding.
        val bottomSheetState = BottomSheetState(Localization.getText("personal.data.screen_title"))
        bottomSheetState.prepare()
        binding.setBottomSheetState(bottomSheetState)

        setupToolbar(binding.toolbar)
        setupAppBar(binding.appBarLayout)
        setupContent(binding.content)

        // Here the content view is set before enableViewBinding(), which is the reverse of the order in
        // ContractInfoActivity.
        setContentView(binding.root)

        enableViewBinding()

        // Observation is tied to this activity as lifecycle owner, so events arrive through
        // onViewModelEvent.
        viewModel.events().observe(this) {
            onViewModelEvent(it)
        }
    }
}
