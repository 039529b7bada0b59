package com.evnorix.vodafone.ui.myaccount

import android.os.Bundle
import android.widget.Toast
import app.billing.BottomSheetState
import app.client.base.util.error.handling.handleError
import app.password.PasswordState
import app.ui.databinding.ChangePasswordActivityBinding
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ChangePasswordRequestJson
import com.evnorix.vodafone.data.remote.model.extensions.isSuccess
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import org.koin.android.ext.android.inject

/**
 * The password change (ChangePasswordActivityBinding), opened by the deep link "changepass" and the
 * web path muj/ucet/hesla: the current password, the new one and its repetition. Empty fields and a
 * repetition that differs are shown at once; the back end changes the password, or names a wrong
 * current password or a new one it refuses.
 */
class ChangePasswordActivity : BaseActivity() {

    private val api: SelfcareApi by inject()
    private val sessionState: SessionState by inject()

    private lateinit var binding: ChangePasswordActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePasswordActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setSettings(BottomSheetState(getString(R.string.deeplink_change_password_title)).apply { prepare() })
        binding.setPasswordState(PasswordState())
        bottomNavView = binding.bottomNavigation
        setupDivider(binding.divider2)
        setupContent(binding.scrollView)
        setContentView(binding.root)
        enableViewBinding()
        binding.submitText.setOnClickListener { submit() }
    }

    private fun submit() {
        val oldPassword = binding.oldPasswordField.text.toString()
        val newPassword = binding.newPasswordField.text.toString()
        val state = PasswordState.check(oldPassword, newPassword, binding.confirmPasswordField.text.toString())
        binding.setPasswordState(state)
        if (!state.isValid) return
        launch {
            try {
                val login = sessionState.loginResponse
                val request = ChangePasswordRequestJson(oldPassword, newPassword, login?.privType, login?.accessType)
                val response = withLoading {
                    api.changePassword(sessionState.authorization(), request)
                }
                if (response.isSuccess()) {
                    // A remembered password (permanent login) is the new one from now on.
                    if (settingsStore().loginPassword != null) settingsStore().loginPassword = newPassword
                    Toast.makeText(this@ChangePasswordActivity, R.string.change_password_done, Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    binding.setPasswordState(PasswordState.of(response.errors.orEmpty()))
                }
            } catch (e: Exception) {
                handleError(this@ChangePasswordActivity, e)
            }
        }
    }
}
