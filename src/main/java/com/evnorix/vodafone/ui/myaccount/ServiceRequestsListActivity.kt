/*
 * Shows the list of service requests and opens one in the detail screen. Koin injects the view
 * model lazily without parameters, and it is first created when onCreate binds it. The toolbar
 * gets the localized service issues title. onCreate records the page view and subscribes to
 * events, which finish the screen, ask for login or open the detail screen.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Bundle
import androidx.lifecycle.Observer
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivityServiceRequestsListBinding
import app.billing.BottomSheetState
import app.deeplink.PageTracking
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.shared.ui.viewmodels.ServiceRequestsListEvent
import app.mobile.shared.ui.viewmodels.ServiceRequestsListViewModel
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.android.ext.android.inject

@PageTracking("service_requests")
class ServiceRequestsListActivity : BaseActivity() {

    companion object {

        private fun handleEvent(activity: ServiceRequestsListActivity, event: ServiceRequestsListEvent) {
            // Events of any other type fall through without effect.
            when {
                event is ServiceRequestsListEvent.ShowLoginEvent -> ErrorHandler.showLogin(activity)

                event is ServiceRequestsListEvent.NavigateBackEvent -> activity.finish()

                // The whole selected request goes into the arguments rather than an id, and it is
                // Java-serialized into the launch parcel.
                event is ServiceRequestsListEvent.OpenServiceRequestDetailEvent ->
                    ActivityNavigator.start(
                        activity, ServiceRequestsDetailActivity::class.java,
                        ServiceRequestsDetailActivityArgs(event.serviceRequest), 0)
            }
        }
    }

    private val viewModel: ServiceRequestsListViewModel by inject()

    private lateinit var binding: ActivityServiceRequestsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityServiceRequestsListBinding.inflate(layoutInflater)
        binding.apply {
            lifecycleOwner = this@ServiceRequestsListActivity
            viewModel = this@ServiceRequestsListActivity.viewModel
            toolbarModel = BottomSheetState(Localization.getText("service.issues.screen_title")).prepare()

            setupToolbar(toolbar)
            bottomNavView = navigation
            setProgressView(progress)
        }

        setContentView(binding.root)

        // The page view is recorded once per onCreate, so a recreation records it again.
        analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_SERVICE_REQUEST)

        viewModel.events.observe(this, Observer { event ->
            handleEvent(this, event)
        })
    }
}
