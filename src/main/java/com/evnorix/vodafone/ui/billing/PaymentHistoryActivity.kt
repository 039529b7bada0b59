/*
 * Shows the payment history screen by inflating a data-bound layout and handing it the view model
 * and a bottom-sheet state that carries the localized title. It then wires the app bar, toolbar
 * and title view through the base activity and sets the content. After that, events from the view
 * model drive the screen: an error shows the shared error UI, and a close finishes the activity.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.ui.databinding.PaymentHistoryBinding
import app.billing.BottomSheetState
import app.billing.PaymentHistoryViewModel
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentHistoryActivity : BaseActivity() {

    private val viewModel: PaymentHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootViewBinding =
            PaymentHistoryBinding.inflate(layoutInflater)

        rootViewBinding.setViewModel(viewModel)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        rootViewBinding.setLifecycleOwner(this)

        val state = BottomSheetState(
            title = Localization.getText("billing.payments.screen_title")
        )
        state.showNavigationIcon()
        state.showShadow()

        rootViewBinding.setState(state)

        this.setupAppBar(rootViewBinding.appBar)
        this.setupToolbar(rootViewBinding.toolbar)
        this.setTitleView(rootViewBinding.titleView)
        this.updateHomeButton()
        setContentView(rootViewBinding.root)

        viewModel.events.observe(this) {
            onStateChanged(it)
        }
    }

    private fun onStateChanged(
        state: PaymentHistoryViewModel.Event
    ) {
        when (state) {
            is PaymentHistoryViewModel.Event.Error -> ErrorHandler.showError(this)
            is PaymentHistoryViewModel.Event.Close -> finish()
        }
    }
}
