/*
 * Shows the credit usage history. It binds CreditHistoryViewModel and a bottom-sheet header,
 * marked as a final dialog, into the inflated layout, and reacts to the view model's events. An
 * Error state shows the shared error UI and a Close state finishes the activity.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.CreditHistoryBinding
import app.deeplink.CreditHistoryState
import app.deeplink.PageTracking
import app.billing.BottomSheetState
import app.billing.CreditHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@PageTracking("call_history")
class CreditHistoryActivity : BaseActivity() {
    /**
     * This is assigned in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CreditHistoryBinding
    val viewModel by viewModel<CreditHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyLightTheme()
        binding = CreditHistoryBinding.inflate(layoutInflater, null, false).apply {
            lifecycleOwner = this@CreditHistoryActivity

            setViewModel(this@CreditHistoryActivity.viewModel)
            setBottomState(
                BottomSheetState(
                    title = Localization.getText("credit.usage.history.screen_title"),
                    isFinalDialog = true
                ).apply {
                    toggleHorizontalMargins()
                }
            )

            bindToolbar(setupToolbar)
            bindRecyclerView(recyclerView)
            bindProgress(progress)
            // The loading view is registered as the progress view, in addition to the progress
            // bound just above.
            setProgressView(loadingView)

            // The content view is set only after every binding call, so the root is fully
            // configured before it is shown.
            setContentView(root)
        }

        // Each emitted state goes to handleState, with this activity as the lifecycle owner of the
        // observer.
        viewModel.events().observe(this) {
            handleState(this, it)
        }
    }

    internal companion object {
        private fun handleState(activity: CreditHistoryActivity, state: CreditHistoryState) {
            when (state) {
                is CreditHistoryState.Error -> ErrorHandler.showError(activity)
                is CreditHistoryState.Close -> activity.finish()
            }
        }
    }
}
