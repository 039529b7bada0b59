/*
 * Shows the receipt history screen, set up like the other billing screens but with a progress view
 * registered after the content is set. The view model emits events. Error and close are handled
 * directly, while a send-receipt event asks the bill repository to send that receipt while the
 * view model shows loading. Any exception from that request is routed to the view model's error
 * handling. The repository is injected lazily with this activity as its parameter.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.client.base.data.repository.BillRepository
import app.ui.databinding.ReceiptHistoryBinding
import app.billing.BottomSheetState
import app.billing.ReceiptHistoryViewModel
import app.client.base.util.error.handling.handleError
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentReceiptHistoryActivity : BaseActivity() {

    private val viewModel: ReceiptHistoryViewModel by viewModel()
    /**
     * Resolved lazily on first use, and Koin passes this activity as the definition parameter.
     */
    private val repository: BillRepository by inject<BillRepository> { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootViewBinding =
            ReceiptHistoryBinding.inflate(layoutInflater)

        rootViewBinding.setViewModel(viewModel)
        rootViewBinding.setLifecycleOwner(this)

        val state = BottomSheetState(
            title = Localization.getText("billing.receipts.screen_title")
        )
        state.showNavigationIcon()
        state.showShadow()

        rootViewBinding.setState(state)

        this.setupAppBar(rootViewBinding.appBar)
        this.setupToolbar(rootViewBinding.toolbar)
        this.setTitleView(rootViewBinding.titleView)
        this.updateHomeButton()
        setContentView(rootViewBinding.root)
        // Registered after setContentView, whereas the prepaid overview registers its progress
        // view before it.
        this.setProgressView(rootViewBinding.progressView)

        val activityViewModel = viewModel

        activityViewModel.events.observe(this) {
            onStateChanged(activityViewModel, it)
        }
    }

    private fun onStateChanged(
        activityViewModel: ReceiptHistoryViewModel,
        state: ReceiptHistoryViewModel.Event
    ) {
        when (state) {
            is ReceiptHistoryViewModel.Event.Error -> ErrorHandler.showError(this)
            is ReceiptHistoryViewModel.Event.Close -> finish()

            is ReceiptHistoryViewModel.Event.SendReceipt -> {
                // Launched with the view model as the coroutine scope, and runWithLoading wraps
                // the request. A failure is caught here, so it reaches handleError rather than
                // propagating out of the coroutine.
                activityViewModel.launch {
                    try {
                        activityViewModel.runWithLoading {
                            repository.requestReceipt(state.receiptId, true)
                        }
                    } catch (e: Exception) {
                        handleError(
                            activityViewModel,
                            e
                        )
                    }
                }
            }
        }
    }
}
