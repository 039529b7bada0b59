/*
 * Shows an opt-in screen bound to OptInViewModel and reacts to the one-off events the view model
 * emits. onCreate inflates the binding and gives it the view model and a bottom sheet state whose
 * primary action starts disabled. It then registers the error, snackbar and progress views with
 * the base activity and sets the content. After that, events either open the settings web view,
 * close the screen or show a generic error.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivityOptInBinding
import app.billing.BottomSheetState
import mobile.selfcare.app.ui.common.TrackedPage
import mobile.selfcare.app.ui.common.navigation.openWebView
import mobile.selfcare.app.ui.myservices.OptInViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CUSTOMER_INFO_VF)
class OptInActivity : BaseActivity() {
    private lateinit var binding: ActivityOptInBinding

    private val viewModel : OptInViewModel by viewModel()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets LiveData-bound expressions in the layout update while this
        // activity is active.
        binding = ActivityOptInBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
            it.setBottomSheetState(
                BottomSheetState(
                title = Localization.getText("optins.processing.screen_title")
            ).apply { disablePrimary() }
            )
        }
        addErrorView(binding.errorView)
        addSnackBarView(binding.snackBarView)
        setProgressView(binding.progressView)
        setContentView(binding.root)
        enableViewBinding()

        // The events are observed with this activity as the owner, so delivery stops once the
        // activity is destroyed.
        viewModel.events().observe(this){ event ->
                when (event) {
                    OptInViewModel.Event.ShowSettings -> {
                        // settingsRoute() may return null; in that case ShowSettings does nothing.
                        viewModel.settingsRoute()?.also {
                            openWebView(
                                it,
                                Localization.getText("optins.change.settings_title"),
                            )
                        }
                    }
                    OptInViewModel.Event.Finish -> finish()
                    // Any Error event shows a generic error through ErrorHandler and leaves the
                    // screen open.
                    OptInViewModel.Event.Error -> ErrorHandler.showError(this)
                }
             }
    }
}
