/*
 * Shows the invoice breakdown detail screen. Koin creates the view model from the arguments the
 * navigator stored for this activity. The view model is bound to the inflated layout along with a
 * bottom sheet state titled from it, and its events either finish the screen or show an error.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.ui.databinding.ActivityInvoiceBreakdownDetailBinding
import app.billing.BottomSheetState
import app.shared.core.ui.billing.InvoiceBreakdownDetailViewModel
import app.shared.core.ui.billing.InvoiceBreakdownDetailViewModel.Event
import app.deeplink.PageTracking
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@PageTracking("invoice_breakdown")
class InvoiceBreakdownDetailActivity : BaseActivity() {
    // region dependencies
    val viewModel: InvoiceBreakdownDetailViewModel by viewModel {
        parametersOf(ActivityNavigator.getArgs(this))
    }
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityInvoiceBreakdownDetailBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Reads the title's current value once, so later changes to the title do not reach this
        // state.
        val bottomSheetState = BottomSheetState(viewModel.title.value)
        bottomSheetState.prepare()
        bottomSheetState.refresh()
        binding.state = bottomSheetState

        setSupportActionBar(binding.toolbar)

        setupContent(binding.content)
        setupBottomBarSpacing(binding.bottomBar)
        setupActionBar()

        setContentView(binding.root)

        // Observing with the activity as owner ties event delivery to its lifecycle.
        viewModel.events.observe(this) { event ->
            handleEvent(event)
        }
    }
    // endregion

    // region event handling
    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> finish()
            is Event.ShowError -> ErrorHandler.showError(this)
        }
    }
    // endregion
}
