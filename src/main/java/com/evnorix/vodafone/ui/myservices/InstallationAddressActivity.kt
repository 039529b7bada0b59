/*
 * Shows the installation address for a subscription. Koin builds the view model from the
 * navigation args. The binding gets the view model, a blue bottom sheet titled from a localization
 * key, and setup of its header, content and footer views. Close is the only handled event, and it
 * finishes the activity.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivityInstallationAddressBinding
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.base.core.ui.services.InstallationAddressEvent
import app.base.core.ui.services.InstallationAddressEvent.Close
import app.base.core.ui.services.InstallationAddressViewModel
import app.billing.BottomSheetState
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.billing.setupBottomBarSpacing
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_INSTALLATION_ADDRESS)
@PageTracking("installation_address")
class InstallationAddressActivity : BaseActivity() {

    val vm: InstallationAddressViewModel by viewModel { parametersOf(ActivityNavigator.getArgs(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreen()
        val binding = ActivityInstallationAddressBinding.inflate(layoutInflater).apply {
            viewModel = vm
            lifecycleOwner = this@InstallationAddressActivity
            bottomSheet = BottomSheetState(Localization.getText("install.address.screen_title")).apply { setThemeBlue() }
            // The app bar, content and bottom-bar spacing are configured on the binding's views
            // before setContentView, so the screen is attached already set up.
            setupAppBar(headerView)
            setupContent(contentView)
            setupBottomBarSpacing(footerView)
        }

        enableViewBinding()
        setContentView(binding.root)
        // handleEvent is passed as a function reference and receives events only while this
        // activity's lifecycle is active.
        vm.events.observe(this, Observer(::handleEvent))
    }

    private fun handleEvent(event: InstallationAddressEvent) {
        when (event) {
            is Close -> {
                finish()
            }
        }
    }

}
