/*
 * Shows the account selection screen bound to AccountSelectionViewModel and turns the view model's
 * navigation events into screen changes. An event can open a web route, start the invitation
 * screen, start the subscriptions screen for a result, finish, or show an error. When the
 * subscriptions screen returns RESULT_OK with finishActivity set, this screen also sets RESULT_OK
 * and closes. The view model is refreshed on every resume, including after returning from those
 * screens.
 */
package com.evnorix.vodafone.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.mobile.core.common.report.report
import app.ui.databinding.ActivityAccountSelectionBinding
import app.billing.BottomSheetState
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.core.presentation.deeplink.navigation.WscNavigator
import app.mobile.core.presentation.login.AccountSelectionState
import app.mobile.core.presentation.login.AccountSelectionViewModel
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class AccountSelectionActivity : BaseActivity() {

    /**
     * The view model is resolved lazily on first access in onCreate, once the activity exists.
     */
    private val viewModel: AccountSelectionViewModel by lazy {
        getViewModel(clazz = AccountSelectionViewModel::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAccountSelectionBinding.inflate(layoutInflater)
        // The lifecycle owner lets LiveData used in the binding's expressions update the views
        // while this activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setHeaderState(
            BottomSheetState(
                Localization.getText("account.my.accounts_title")
            ).apply { prepare() }
        )

        setupAppBar(binding.appBarLayout)
        setupContent(binding.scrollContainer)
        enableViewBinding()

        setContentView(binding.root)

        // The observer is tied to this activity's lifecycle, so events are delivered only while it
        // is started.
        viewModel.navigationEvents().observe(this, Observer {
            // when is an expression here, so report receives its value. For Subscriptions, if
            // sessionService has no current number the event is dropped and nothing opens. Its
            // requestCode 1 matches the check in onActivityResult.
            when (it) {
                is AccountSelectionState.Profile -> WscNavigator.openRoute(
                    this, "wsc_personal_account_profile",
                    getString(R.string.wsc_personal_account_profile_route_title))

                is AccountSelectionState.Invitation -> ActivityNavigator.start(
                    this, PersonalAccountWscActivity::class.java,
                    PersonalAccountWscActivityArgs("wsc_personal_account_invitation_overview",
                        getString(R.string.wsc_personal_account_invitation_overview_route_title)),
                    0)

                is AccountSelectionState.Subscriptions -> sessionService().currentMsisdn()?.let { serviceNumber ->
                    ActivityNavigator.startForResult(
                        this, AccountSelectionSubscriptionsActivity::class.java,
                        AccountSelectionSubscriptionsActivityArgs(
                            it.roleId, it.roleType, serviceNumber), requestCode = 1)
                }

                AccountSelectionState.Finished -> finish()

                AccountSelectionState.Error -> ErrorHandler.showError(this)

            }.report()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are ignored; this includes a plain finish with no result set. Only
        // RESULT_OK, request 1, and a parsed result whose finishActivity is true close this
        // screen. For example, a Success on the subscriptions screen closes both screens.
        if (data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    when (requestCode) {
                        1 -> {
                            ActivityNavigator.getResult<AccountSelectionSubscriptionsActivityResult>(data)
                                ?.let { result ->
                                    if (result.finishActivity) {
                                        setResult(RESULT_OK)
                                        finish()
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after the first onCreate and after returning from any started
        // screen.
        viewModel.refresh()
    }
}
