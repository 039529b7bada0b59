/*
 * Shows the prepaid credit overview by binding a data-bound layout to the view model and a
 * bottom-sheet state holding the localized title with the navigation icon. It wires the app bar,
 * toolbar, title view and progress view through the base activity, then sets the content.
 * View-model events either close the screen or download a payslip. A download runs in a coroutine
 * launched on the activity inside withLoading, asks the bill repository for the document, then
 * tracks the PDF page. A failure goes to handleError with the activity.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.client.base.data.repository.BillRepository
import app.ui.databinding.PrepaidBillOverviewBinding
import app.billing.BottomSheetState
import app.billing.PrepaidBillViewModel
import app.client.base.util.error.handling.handleError
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PrepaidBillOverviewActivity : BaseActivity() {

    private val viewModel: PrepaidBillViewModel by viewModel()
    private val repository: BillRepository by inject<BillRepository> { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootViewBinding =
            PrepaidBillOverviewBinding.inflate(layoutInflater)

        rootViewBinding.setViewModel(viewModel)
        rootViewBinding.setLifecycleOwner(this)

        val state = BottomSheetState(
            title = Localization.getText("billing.prepaid.credit.screen_title")
        )
        // Unlike the payment and receipt history screens, this bottom-sheet state shows no shadow.
        state.showNavigationIcon()

        rootViewBinding.setState(state)

        this.setupAppBar(rootViewBinding.appBar)
        this.setupToolbar(rootViewBinding.toolbar)
        this.setTitleView(rootViewBinding.titleView)
        this.setProgressView(rootViewBinding.progressView)
        this.updateHomeButton()
        setContentView(rootViewBinding.root)

        viewModel.events.observe(this) {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(state: PrepaidBillViewModel.Event) {
        when (state) {
            is PrepaidBillViewModel.Event.Close -> finish()
            is PrepaidBillViewModel.Event.DownloadPayslip -> {
                this.launch {
                    withLoading {
                        try {
                            // A null document id skips both the request and the analytics call, so
                            // nothing happens beyond the loading wrapper.
                            state.documentId?.let {
                                repository.requestBillDocument(it, null)
                                // Tracked only after requestBillDocument returns without throwing.
                                analyticsTracker().trackPage(
                                    AnalyticsTags.AnalyticsPage.PAGE_BILL_FOR_PREPAID_OVERVIEW_PDF
                                )
                            }
                        } catch (e: Exception) {
                            handleError(
                                this@PrepaidBillOverviewActivity,
                                e
                            )
                        }
                    }
                }
            }
        }
    }
}
