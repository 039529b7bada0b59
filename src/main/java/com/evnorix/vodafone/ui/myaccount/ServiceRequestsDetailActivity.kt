/*
 * Shows one service request, colours its title by the request's state and offers escalation. Koin
 * injects the view model lazily with this screen's launch arguments, and pageInfo() first creates
 * it at the start of onCreate. onCreate then binds the view model and a toolbar model titled with
 * the request's title, and subscribes to events. Each creation records up to two page views: the
 * subject-based page when pageInfo returns one, and the fixed detail page at the end.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.analytics.tracking.AnalyticsTags
import app.analytics.tracking.AnalyticsTags.AnalyticsPage
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ServiceRequestsDetailBinding
import app.billing.BottomSheetState
import app.deeplink.PageTracking
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.shared.ui.navigation.util.showDialog
import app.mobile.shared.ui.viewmodels.ServiceRequestsDetailViewModel
import app.mobile.shared.ui.viewmodels.ServiceRequestsDetailViewModel.ServiceRequestsDetailEvent
import com.evnorix.vodafone.data.remote.model.extensions.getStateColor
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

@PageTracking("service_requests")
class ServiceRequestsDetailActivity : BaseActivity() {

    companion object {

        /**
         * Events are matched by equality against these three instances.
         */
        private fun handleEvent(activity: ServiceRequestsDetailActivity, event: ServiceRequestsDetailEvent) {
            when (event) {
                ServiceRequestsDetailEvent.NavigateBackEvent -> activity.finish()

                ServiceRequestsDetailEvent.ShowLoginEvent -> ErrorHandler.showLogin(activity)

                ServiceRequestsDetailEvent.EscalateEvent ->
                    when {
                        // A request that can be escalated is escalated by the view model.
                        // Otherwise a dialog shows the manager's email with a localized prompt,
                        // and nothing happens when no email is known.
                        activity.viewModel.serviceRequest.canEscalate -> activity.viewModel.escalate()

                        else -> activity.viewModel.managerEmail?.let { email ->
                            activity.showDialog(email, Localization.getText("service.issues.write.to.manager"))
                        }
                    }
            }
        }
    }

    /**
     * Returns null when AnalyticsTags gives no page for this subject. Reading viewModel here also
     * creates it.
     */
    fun pageInfo(): AnalyticsPage? {
        return AnalyticsTags.serviceRequestDetailPage(viewModel.serviceRequest.subject)
    }

    private val viewModel: ServiceRequestsDetailViewModel by inject { parametersOf(ActivityNavigator.getArgs(this)) }

    private lateinit var binding: ServiceRequestsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageInfo()?.let { analyticsTracker().trackPage(it) }

        binding = ServiceRequestsDetailBinding.inflate(layoutInflater)
        binding.apply {
            lifecycleOwner = this@ServiceRequestsDetailActivity
            viewModel = this@ServiceRequestsDetailActivity.viewModel
            // Inside apply, an unqualified viewModel means the binding's variable, so the
            // activity's view model is reached through the qualified this.
            bottomSheetState= BottomSheetState(this@ServiceRequestsDetailActivity.viewModel.serviceRequest.title).prepare()

            // getStateColor supplies a color resource id, which ContextCompat resolves against
            // this activity.
            titleText.setTextColor(ContextCompat.getColor(this@ServiceRequestsDetailActivity,
                this@ServiceRequestsDetailActivity.viewModel.serviceRequest.getStateColor()))

            setupToolbar(appBarBinding.toolbar)
            bottomNavView = bottomNavigation
        }

        setContentView(binding.root)

        viewModel.events.observe(this, Observer { event ->
            handleEvent(this, event)
        })

        analyticsTracker().trackPage(AnalyticsPage.PAGE_SERVICE_REQUEST_NEW_DETAIL)
    }
}
