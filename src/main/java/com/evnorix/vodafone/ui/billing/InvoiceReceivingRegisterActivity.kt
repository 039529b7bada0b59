/*
 * Shows a register screen for invoice receiving, with a bottom sheet titled from the localized
 * billing.prepaid.screen_title text and a view model from Koin without parameters. View model
 * events either finish the activity, open the service request list, or report an open register to
 * the caller through a result code and a dialog.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivityInvoiceReceivingRegisterBinding
import app.billing.BottomSheetState
import app.shared.core.ui.billing.InvoiceReceivingRegisterViewModel
import app.shared.core.ui.billing.InvoiceReceivingRegisterViewModel.Event
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.shared.ui.navigation.util.showDialog
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.myaccount.ServiceRequestsListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvoiceReceivingRegisterActivity : BaseActivity() {
    // region dependencies
    val viewModel: InvoiceReceivingRegisterViewModel by viewModel()
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityInvoiceReceivingRegisterBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val bottomSheetState = BottomSheetState(Localization.getText("billing.prepaid.screen_title"))
        // Unlike the breakdown detail screen, this state is only prepared, and refresh is not
        // called.
        bottomSheetState.prepare()
        binding.state = bottomSheetState

        setSupportActionBar(binding.toolbar)

        setupContent(binding.content)
        setupBottomBarSpacing(binding.bottomBar)
        setupActionBar()

        setContentView(binding.root)

        viewModel.events.observe(this) { event ->
            handleEvent(event)
        }
    }
    // endregion

    // region event handling
    private fun handleEvent(event: Event) {
        when (event) {
            Event.Close -> finish()
            Event.Dismiss -> finish()
            // Opens the service request list with no arguments and leaves this activity open
            // underneath.
            Event.OpenServiceRequests -> ActivityNavigator.start(this, ServiceRequestsListActivity::class.java, null, 0)
            Event.ShowOpenRegister -> {
                // Result code 45 is set before the dialog, so the caller receives it whenever this
                // activity later finishes; the result is set even when no register number exists
                // and the dialog is skipped.
                setResult(45)
                viewModel.registerNumber?.let {
                    showDialog(it, getString(R.string.prep_change_open_register))
                }
            }
        }
    }
    // endregion
}
