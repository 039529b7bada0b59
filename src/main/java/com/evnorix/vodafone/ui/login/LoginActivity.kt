package com.evnorix.vodafone.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.common.utils.IntentUtils
import com.evnorix.vodafone.common.utils.ValidationUtils
import com.evnorix.vodafone.common.utils.removeSpaces
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.ui.dashboard.OnlyDigiSubActivity
import kotlinx.coroutines.launch
import lib.mcare.core.domain.session.LoginException
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.presentation.deeplink.error.CoroutineErrorHandler
import retrofit2.HttpException

/**
 * Sign-in with a service number, billing account number or e-mail and a password. "Stay signed
 * in" keeps the credentials for the permanent login of the next start. After signing in the
 * dashboard opens (or the digital-subscriptions screen when no subscription has a number).
 */
class LoginActivity : MCareActivity() {

    private lateinit var loginInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var permanentCheck: CheckBox
    private lateinit var errorText: TextView
    private lateinit var loginButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loginInput = findViewById(R.id.edit_login)
        passwordInput = findViewById(R.id.edit_password)
        permanentCheck = findViewById(R.id.check_permanent_login)
        errorText = findViewById(R.id.txt_login_error)
        loginButton = findViewById(R.id.btn_login)
        settingsStore().loginMsisdnOrEmail?.let { loginInput.setText(it) }
        loginButton.setOnClickListener { onLoginClick() }
    }

    private fun onLoginClick() {
        val login = loginInput.text.toString().trim()
        val password = passwordInput.text.toString()
        if (login.isEmpty() || password.isEmpty()) {
            showError(R.string.err_login_empty_field)
            return
        }
        errorText.visibility = View.GONE
        loginButton.isEnabled = false
        val permanent = permanentCheck.isChecked
        launch {
            try {
                if (isValidCredential(login, true)) {
                    val loginType = loginTypeOf(login)
                    val number = withPrefix(login.removeSpaces())
                    sessionService().loginWithServiceNumber(
                        loginType,
                        GenericServiceNumber(login, number),
                        password,
                        permanent,
                        if (loginType == 1) CredentialType.BA_REFRESH_TOKEN else CredentialType.SN_REFRESH_TOKEN
                    )
                } else {
                    sessionService().loginWithEmail(login, password, permanent, CredentialType.EMAIL_REFRESH_TOKEN)
                }
                rememberLogin(login, password, permanent, loginTypeOf(login))
                startDashboard()
            } catch (e: Exception) {
                loginButton.isEnabled = true
                if (isWrongCredentials(e)) {
                    showError(R.string.err_invalid_credentials)
                } else {
                    CoroutineErrorHandler.handleError(this@LoginActivity, e)
                }
            }
        }
    }

    /**
     * The login is kept for the next sign-in; with "stay signed in" also the password and the
     * credential type (1 for a billing account), which the splash's permanent login uses.
     */
    private fun rememberLogin(login: String, password: String, permanent: Boolean, loginType: Int?) {
        val persistence = settingsStore()
        persistence.loginMsisdnOrEmail = login
        persistence.isPermanentLoginEnabled = permanent
        persistence.loginPassword = if (permanent) password else null
        persistence.setCredentialType(if (permanent) loginType else null)
    }

    private fun showError(@StringRes messageResId: Int) {
        errorText.setText(messageResId)
        errorText.visibility = View.VISIBLE
    }

    private fun startDashboard() {
        if (sessionService().isDigiSubOnly()) {
            IntentUtils.startFirstActivity(application, OnlyDigiSubActivity::class.java)
        } else {
            val intent = Intent(this, MVA10DashboardActivity::class.java)
            IntentUtils.copyData(intent, this.intent)
            intent.removeExtra(ActivityNavigator.EXTRA_ARGS)
            intent.putExtra("from_login", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    companion object {

        /**
         * A service number (nine digits, optionally after 420) or, when [allowBillingAccount], a
         * billing account number (digits only).
         */
        @JvmStatic
        fun isValidCredential(credential: String, allowBillingAccount: Boolean): Boolean {
            val value = credential.removeSpaces()
            return ValidationUtils.isPhoneNumberValid(value, false) ||
                (allowBillingAccount && value.isNotEmpty() && value.all { it.isDigit() })
        }

        /**
         * 0 for a service number, 1 for a billing account number, null for an e-mail (a valid
         * phone number signs in as a service number, other digits as a billing account).
         */
        fun loginTypeOf(login: String): Int? = when {
            !isValidCredential(login, true) -> null
            ValidationUtils.isPhoneNumberValid(login, false) -> 0
            else -> 1
        }

        /** A nine-digit national number gets the 420 prefix the back end keys numbers by. */
        private fun withPrefix(number: String): String =
            if (number.length == 9) "420$number" else number

        /** The back end refused the login and password (401). */
        private fun isWrongCredentials(e: Exception): Boolean {
            val cause = (e as? LoginException)?.cause
            return cause is HttpException && cause.code() == 401
        }
    }
}
