/*
 * Lets the user change the automated login mode and the permanent login setting, with the view
 * model bound into the layout as the source of the selected values. Saving starts either from the
 * view model's Save event or from a back press that finds changes. A back press may first show a
 * confirmation dialog and, when no password is stored, a password check that logs in again before
 * saving. saveAndFinish writes only the values that differ into the settings store and then pushes
 * the session's permanent login state back into the view model.
 */
package com.evnorix.vodafone.ui.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import app.mobile.core.business.session.AutoLoginMode
import mobile.core.app.binding.session.CredentialType
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.view.message.MessageDuration
import app.ui.databinding.AutomatedLoginBinding
import app.billing.BottomSheetState
import app.mobile.core.ui.dialogs.basic.CheckPasswordDialog
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import app.mobile.core.ui.settings.AutomatedLoginEvent
import app.mobile.core.ui.settings.AutomatedLoginViewModel
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.user.FingerprintDelegate
import com.evnorix.vodafone.common.utils.isEmail
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.login.LoginActivity
import kotlinx.coroutines.launch
import mobile.core.app.common.phone.ServiceNumberParser
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SettingsAutomatedLoginActivity : BaseActivity() {

    private val viewModel: AutomatedLoginViewModel by inject()
    /**
     * The delegate is built with this activity passed as its parameter, so each activity instance
     * gets its own delegate.
     */
    private val fingerprintDelegate: FingerprintDelegate by inject { parametersOf(this) }

    private lateinit var binding: AutomatedLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AutomatedLoginBinding.inflate(layoutInflater)
        binding.setViewModel(viewModel)
        // A lifecycle owner lets LiveData expressions in the layout update the views; without it
        // they stay at their first values.
        binding.lifecycleOwner = this
        val bottomSheetState = BottomSheetState(title = Localization.getText("settings.login.screen_title"))
        bottomSheetState.showNavigationIcon()
        binding.setBottomSheetState(bottomSheetState)

        setupAppBar(binding.actionBar)
        setupToolbar(binding.toolbar)
        setupMotionLayout(binding.motionLayout)

        setContentView(binding.root)

        enableViewBinding()

        // Observing with the activity as owner stops events after it is destroyed; Save is the
        // only event handled here.
        viewModel.events().observe(this) {
            when (it) {
                AutomatedLoginEvent.Save -> saveAndFinish()
            }
        }
    }

    /**
     * Reads the session's active flag rather than the stored preference, so the view model
     * reflects what the session actually reports after a save.
     */
    private fun applyPermanentLogin() {
        if (userSession().isPermanentLoginActive()) {
            viewModel.onPermanentLoginEnabled()
        } else {
            viewModel.onPermanentLoginDisabled()
        }
    }

    private fun saveAndFinish() {
        // answer records whether anything was written. For example, if the mode is unchanged and
        // permanent login goes from off to on, only the second block runs: the store gets true,
        // the page is tracked with the suffix "Permanent ON", and answer becomes true.
        var answer = false
        if (settingsStore().autoLoginMode() != viewModel.selectedMode()) {
            settingsStore().setAutoLoginMode(viewModel.selectedMode())
            answer = true
        }
        if (settingsStore().isPermanentLoginEnabled != viewModel.isPermanentLoginChecked()) {
            settingsStore().isPermanentLoginEnabled = viewModel.isPermanentLoginChecked()
            analyticsTracker().trackPage(
                AnalyticsTags.AnalyticsPage.PAGE_SETTINGS,
                "mCare:Android:Settings:Permanent ${if (viewModel.isPermanentLoginChecked()) "ON" else "OFF"}"
            )
            answer = true
        }
        // The view model is resynced only when the store was changed.
        if (answer) {
            applyPermanentLogin()
        }
        // RESULT_OK is set even when nothing differed from the store.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Returns true when it has launched the password dialog because no password is stored; saving
     * then happens later, inside the coroutine. It returns false when a password is stored, and
     * callers then save directly.
     */
    private fun showPasswordValidationDialog(): Boolean {
        return if (sessionService().storedPassword().isNullOrEmpty()) {
            launch {
                val password = dialogService().showAndAwait(
                    CheckPasswordDialog(),
                    this@SettingsAutomatedLoginActivity
                )
                // A null result means the dialog produced no password, so nothing is saved and the
                // screen stays open.
                if (password != null) {
                    val credentials = userSession().loginName()
                    withLoading {
                        credentials?.let {
                            try {
                                // Service numbers log in with CredentialType.SN_PASSWORD when
                                // loginType is 0 and with BA_PASSWORD for any other value; email
                                // logins use EMAIL.
                                if (LoginActivity.isValidCredential(credentials, true)) {
                                    val userId = userSession().loginType()
                                    withLoading {
                                        sessionService().loginWithServiceNumber(
                                            userId,
                                            checkNotNull(ServiceNumberParser.parse(credentials)),
                                            password.password,
                                            true,
                                            if (userId == 0) CredentialType.SN_PASSWORD else CredentialType.BA_PASSWORD
                                        )
                                    }
                                } else if (credentials.isEmail()) {
                                    withLoading {
                                        sessionService().loginWithEmail(
                                            credentials,
                                            password.password,
                                            true,
                                            CredentialType.EMAIL
                                        )
                                    }
                                }
                                // Reached after either login branch, and also when the login name
                                // fits neither branch. An exception from a login call skips the
                                // save and shows the invalid credentials error instead.
                                saveAndFinish()

                            } catch (t: Exception) {
                                ErrorHandler.showError(
                                    this@SettingsAutomatedLoginActivity,
                                    R.string.err_invalid_credentials,
                                    MessageDuration.LONG
                                )
                            }
                        }
                    }
                }
            }
            true
        } else false
    }

    private fun showPermanentDisableWarning() {
        dialogService().show(
            ConfirmDialog(
                this,
                titleResId = R.string.permanent_disable_warning_title,
                messageResId = R.string.permanent_disable_warning_message,
                positiveResId = R.string.common_yes,
                negativeResId = R.string.common_no
            ),
            this
        ) {
            // Confirming goes on to the password check or to a direct save. Declining finishes
            // with RESULT_CANCELED and leaves the store unchanged.
            if (it == DialogButton.POSITIVE) {
                if (!showPasswordValidationDialog())
                    saveAndFinish()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun showPermanentWarning() {
        dialogService().show(
            ConfirmDialog(
                this,
                titleResId = R.string.permanent_warning_title,
                messageResId = R.string.permanent_warning_message,
                positiveResId = R.string.permanent_warning_yes,
                negativeResId = R.string.permanent_warning_no
            ),
            this
        ) {
            if (it == DialogButton.POSITIVE) {
                if (!showPasswordValidationDialog())
                    saveAndFinish()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * The lint warning is suppressed because super is called only when there are no changes;
     * otherwise finishing is left to saveAndFinish or the dialogs.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (viewModel.hasChanges()) {
            // For example, fingerprint enabled, mode MANUAL and permanent login unchecked shows
            // the disable warning. Otherwise, if permanent login is newly checked compared with
            // the session, the enable warning is shown; any other change saves at once.
            if (fingerprintDelegate.isFingerprintEnabledForUser() && viewModel.selectedMode() != AutoLoginMode.AUTOMATIC && !viewModel.isPermanentLoginChecked()) {
                showPermanentDisableWarning()
            } else if (userSession().isPermanentLoginActive() != viewModel.isPermanentLoginChecked() && viewModel.isPermanentLoginChecked()) {
                showPermanentWarning()
            } else {
                saveAndFinish()
            }
        } else {
            super.onBackPressed()
        }
    }
}
