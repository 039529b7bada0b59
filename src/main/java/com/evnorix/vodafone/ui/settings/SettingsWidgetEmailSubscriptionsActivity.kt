/*
 * Lets the user pick a service number for a role and hands the choice back to the screen that
 * opened it. The view model is built from the launch args and bound to the layout, and its state
 * LiveData decides how the screen ends. A Selected state that carries a number sets RESULT_OK with
 * a result object and then finishes. Failed shows an error, and Dismissed finishes with no result
 * set. Roles are loaded under the loading indicator only on first creation.
 */
package com.evnorix.vodafone.ui.settings

import android.app.Activity
import android.os.Bundle
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import app.ui.databinding.SettingsWidgetEmailSubscriptionsBinding
import app.billing.BottomSheetState
import app.mobile.client.ui.common.args.getArgs
import mobile.app.core.ui.common.navigation.setActivityResult
import mobile.app.core.ui.roles.EmailSubscriptionsState
import mobile.app.core.ui.roles.EmailSubscriptionsViewModel
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.report.report
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SettingsWidgetEmailSubscriptionsActivity : BaseActivity() {
    /**
     * Koin passes the parsed launch args to the view model as its constructor parameter, and the
     * lazy delegate builds it on first access in onCreate.
     */
    private val viewModel: EmailSubscriptionsViewModel by viewModel { parametersOf(getArgs<SettingsWidgetEmailSubscriptionsActivityArgs>()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SettingsWidgetEmailSubscriptionsBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
            // The sheet is built from the view model's sheet data and gets prepare and then
            // refresh before it is bound.
            it.bottomSheetState = BottomSheetState(viewModel.sheetData()).apply {
                prepare()
                refresh()
            }
            setupToolbar(it.toolbar)
            setupAppBar(it.header)
            setupContent(it.content)
            setProgressView(it.progressView)
        }

        setContentView(binding.root)

        enableViewBinding()

        // A Selected state with a null serviceNumber does nothing, so the screen stays open.
        viewModel.state.observe(this) {
            when (it) {
                is EmailSubscriptionsState.Selected ->
                    it.serviceNumber?.let { selectedServiceNumber ->
                        setActivityResult(
                            Activity.RESULT_OK,
                            SettingsWidgetEmailSubscriptionsActivityResult(
                                it.roleId,
                                selectedServiceNumber,
                            ),
                        )
                        // Finishing only after setActivityResult makes sure the caller receives
                        // the result object.
                        finish()
                    }
                is EmailSubscriptionsState.Failed -> ErrorHandler.showError(this)
                is EmailSubscriptionsState.Dismissed -> finish()
            }.report()
        }

        // Runs only on a fresh start, because after recreation the retained view model already
        // holds its state and roles are not loaded again.
        if (savedInstanceState == null) {
            launch {
                withLoading { viewModel.loadRoles() }
            }
        }
    }
}
