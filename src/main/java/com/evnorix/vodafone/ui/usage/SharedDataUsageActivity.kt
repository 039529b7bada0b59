/*
 * Shows shared data usage for the service number given in SharedDataUsageActivityArgs, using a
 * usage view model bound to the layout. The view model reports a data ceiling through a callback.
 * That callback asks the user to confirm, then either sets or resets the ceiling. When
 * ceilingResult becomes true, a submitted dialog is shown. On create the data is refreshed before
 * the footer is shown.
 */
package com.evnorix.vodafone.ui.usage

import android.os.Bundle

import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.mobile.core.common.localization.Localization
import mobile.selfcare.app.data.ceiling.CeilingRepository
import app.binding.domain.usage.PayerSettings
import app.ui.databinding.SharedDataUsageBinding
import app.deeplink.PageTracking
import mobile.core.app.presentation.deeplink.lifecycleLazy
import app.mobile.core.presentation.common.dialog.DialogButton
import mobile.selfcare.app.ui.common.dialog.DialogConfig
import app.mobile.core.presentation.common.dialog.DialogFactory
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.usage.detail.UsageDetailViewModel
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.usage.model.DataCeiling

@PageTracking("usage_data")
class SharedDataUsageActivity : ActionBarActivity() {
    private val dataRepository: PayerSettings by lifecycleLazy(this) { get<PayerSettings>() }
    private val ceilingRepository: CeilingRepository by lifecycleLazy(this) { get<CeilingRepository>() }

    /**
     * Parses the service number from this activity's args and builds UsageActivityArgs with the
     * data ceiling flag set to true. The !! throws if the parse result is null.
     */
    private val viewModel: UsageDetailViewModel by viewModel { parametersOf(UsageActivityArgs(ServiceNumberParser.parse(ActivityNavigator.getArgs<SharedDataUsageActivityArgs>(this)?.serviceNumber)!!, true)) }

    /**
     * Kept in a field so the view model receives one function instance for the life of the
     * activity.
     */
    private val ceilingCallback = { ceiling: DataCeiling -> showDataCeilingDialog(ceiling) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SharedDataUsageBinding.inflate(layoutInflater)
        // Lets the binding observe LiveData against this activity's lifecycle.
        binding.lifecycleOwner = this
        applyToolbarStyle()
        viewModel.setCeilingCallback(ceilingCallback)
        setScreenTitle(Localization.getText("shared.data.title"))
        observeViewModel(viewModel)
        binding.viewModel = viewModel
        viewModel.ceilingResult.observe(this) {
            // Only a true result shows the dialog, while false or null does nothing.
            if (it == true) {
                viewModel.launch {
                    dialogService().showAndAwait(
                        DialogFactory.create(
                            context = this@SharedDataUsageActivity,
                            title = Localization.getText("general.alert.dialog_title"),
                            message = Localization.getText("general.dialog.submitted"),
                        ),
                        this@SharedDataUsageActivity,
                    )
                }
            }
        }
        // The footer appears only after refresh returns, so it follows the loaded data.
        launch {
            viewModel.refresh()
            showFooterContent()
        }
        setContentView(binding.root)
    }

    private fun showDataCeilingDialog(ceiling: DataCeiling) {
        dialogService().show(
            DialogConfig(
                null,
                Localization.getFormattedText("shared.data.ceiling", ceiling.limit.get().toString()),
                Localization.getText("general.confirm_button"),
                Localization.getText("general.cancel_button"),
                false,
            ),
            this,
        ) { result ->
            when (result) {
                // Confirm applies the ceiling and cancel resets it, while any other result changes
                // nothing.
                DialogButton.POSITIVE -> viewModel.setCeiling(ceiling)
                DialogButton.NEGATIVE -> viewModel.resetCeiling(ceiling)
                else -> Unit
            }
        }
    }
}
