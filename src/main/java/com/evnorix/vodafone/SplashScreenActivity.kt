/*
 * Runs the startup screen: once the app configuration is loaded it checks for a full outage,
 * records an incoming push message, and walks the user through cookie consent and the change log
 * before choosing a sign-in path. Control runs from onCreate to startSplash and
 * stepTermsAndConditions, then to the consent screen (request 14) or checkChangeLog (request 13).
 * Both screens return through onActivityResult and end in continueStartup. That step may show a
 * fingerprint dialog and then calls stepStartNextActivity, which picks permanent login, automatic
 * login, the login screen or the dashboard. The fields outageInfo and pushMessage carry state
 * between these steps.
 */
package com.evnorix.vodafone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evnorix.vodafone.business.user.FingerprintDelegate
import com.evnorix.vodafone.common.utils.IntentUtils
import com.evnorix.vodafone.common.utils.ValidationUtils
import com.evnorix.vodafone.common.utils.Utils
import com.evnorix.vodafone.common.utils.cookiesNotPermitted
import com.evnorix.vodafone.common.utils.isEmail
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.remote.model.OutageInfoResponseJson
import com.evnorix.vodafone.data.remote.model.PushNotificationMessageStatus
import com.evnorix.vodafone.data.remote.model.PushNotificationTypeJson
import com.evnorix.vodafone.ui.changelog.ChangeLogActivity
import com.evnorix.vodafone.ui.changelog.ChangeLogActivityArgs
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.ui.dashboard.OnlyDigiSubActivity
import com.evnorix.vodafone.ui.login.LoginActivity
import com.evnorix.vodafone.ui.onboarding.OnboardingCookiesConsentActivity
import com.evnorix.vodafone.ui.outage.OutageActivity
import kotlinx.coroutines.launch
import mobile.core.app.common.phone.ServiceNumberParser
import app.analytics.tracking.AnalyticsTags
import mobile.core.app.binding.changelog.ChangeLogStore
import mobile.core.app.binding.outage.OutageRepository
import mobile.core.app.binding.push.PushMessage
import mobile.core.app.binding.push.PushNotificationRepository
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.binding.session.Settings
import mobile.core.app.feature.biometric.prompt.support.FingerprintSupport
import mobile.core.app.presentation.deeplink.dialog.FingerprintDialogParams
import mobile.core.app.presentation.deeplink.error.CoroutineErrorHandler
import mobile.core.app.presentation.deeplink.lifecycleLazy
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import retrofit2.HttpException

class SplashScreenActivity : MCareActivity() {

    /**
     * Built by Koin with this activity as its parameter. It is consulted only in continueStartup
     * to decide whether the fingerprint dialog is shown.
     */
    private val fingerprintDelegate: FingerprintDelegate by inject { parametersOf(this) }
    private val settings: Settings by inject()
    private val appWidgetService: AppWidgetService by inject()
    private val pushNotificationRepository: PushNotificationRepository by inject()
    private val changeLogStore: ChangeLogStore by inject()
    /**
     * Looked up from Koin only when first used, through lifecycleLazy bound to this activity. That
     * first use is the outage fetch in startSplash.
     */
    private val outageRepository: OutageRepository by lifecycleLazy(this) { get<OutageRepository>() }

    /**
     * Holds the last outage info. A failed fetch keeps the earlier value. startSplash and
     * handleLoginError both read it to test for a full outage.
     */
    var outageInfo: OutageInfoResponseJson? = null
    /**
     * Taken from the launch intent in stepTermsAndConditions. onLogin and stepStartNextActivity
     * read it, and null means no push message.
     */
    private var pushMessage: PushMessage? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // The widget refresh job is scheduled only when at least one widget exists.
        if (AppWidgetService.getWidgetsCount(this) > 0) {
            AppWidgetService.scheduleWidgetRefreshJob(this)
        }

        // The configuration is awaited before the startup chain because stepStartNextActivity
        // reads appConfig().isActive.
        launch {
            (application as MCareApplication).ensureConfigLoaded()
            startSplash()
        }
    }

    private suspend fun startSplash() {
        try {
            // A fetch error is swallowed, and the finally block still routes the user, so startup
            // goes on without fresh outage data.
            outageInfo = outageRepository.fetchOutageInfo()
        } catch (e: Exception) {
            // keep existing outage info if available
        } finally {
            val info = outageInfo
            // A full outage opens OutageActivity as the first activity and ends the chain here.
            // Null info or a partial outage continues startup.
            if (info != null && info.isFullOutage()) {
                IntentUtils.startFirstActivity(application, OutageActivity::class.java)
            } else {
                stepTermsAndConditions()
            }
        }
    }

    private suspend fun stepTermsAndConditions() {
        if (intent.hasExtra("push_message")) {
            // The cast targets a nullable type, so a missing or null extra yields null instead of
            // throwing.
            val pushMessage = intent.getSerializableExtra("push_message") as PushMessage?
            if (pushMessage != null) {
                // The DELIVERED status update runs in its own coroutine, so the splash flow does
                // not wait for it. A message without an id is not reported.
                launch {
                    pushMessage.messageId?.let { messageId ->
                        pushNotificationRepository.updateStatus(
                            messageId, PushNotificationMessageStatus.DELIVERED
                        )
                    }
                }
            }
            // This assignment happens whenever the extra key is present, even if the value is
            // null.
            this.pushMessage = pushMessage
        }

        // The change log path needs the splash to be required, and then either cookies are not
        // refused or widget access is not allowed for this device. For example, if the splash is
        // required, cookies are not permitted and widget access is allowed, the consent screen
        // opens. A splash that is not required always opens the consent screen.
        if (settingsStore().isSplashRequired() &&
            (!settingsStore().getCookieConsent().cookiesNotPermitted() ||
                !settingsStore().isWidgetAccessAllowed(deviceIdentifier()))
        ) {
            checkChangeLog()
        } else {
            showCookiesConsent()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    private suspend fun stepStartNextActivity() {
        val hasPermanentLoginData = hasPermanentLogin()
        val networkAvailable = Utils.isNetworkAvailable(activityContext())
        val pushMessage = this.pushMessage
        // This reads the same widget login extra that handleWidgetAccess checks.
        val fromWidget = intent.getBooleanExtra("widget_access_login", false)
        val automatedLoginAvailable = sessionService().isAutomatedLoginAvailable()
        // Summary of the inputs below; not used further
        val loginState = "fingerprint - hasPermanentLoginData: $hasPermanentLoginData" +
            " networkAvailable: $networkAvailable" +
            " automatedLoginAvailable: $automatedLoginAvailable" +
            " fromWidget: $fromWidget"

        // Precedence runs as follows: stored permanent credentials, then automated login (which
        // needs fingerprint support), and otherwise the login screen for an expired session or
        // the dashboard, after the push message's number was resolved for the next sign-in. A
        // launch from the widget login skips both automatic login paths.
        if (hasPermanentLoginData && networkAvailable && !fromWidget) {
            permanentLogin()
        } else if (automatedLoginAvailable
            && networkAvailable
            && !fromWidget
            && FingerprintSupport.isAvailable(this)
        ) {
            automaticLogin()
        } else {
            val messageId = pushMessage?.messageId
            if (networkAvailable && messageId != null) {
                // The resolution is awaited, so a valid number is stored as pending before the
                // login screen or dashboard starts.
                executeGetPNMessageMsisdn(messageId)
            }
            // An inactive app configuration sends the user to login, and an active one sends them
            // to the dashboard.
            if (!appConfig().isActive) {
                startLoginActivity()
            } else {
                startDashboard()
            }
        }
    }

    /**
     * The resolved number is stored as pending only if it passes validation. Any exception, such
     * as a network error, leaves the settings unchanged.
     */
    private suspend fun executeGetPNMessageMsisdn(messageId: String) {
        try {
            val resolvedMsisdn = pushNotificationRepository.resolveMsisdn(messageId)
            if (ValidationUtils.isPhoneNumberValid(resolvedMsisdn, false)) {
                settingsStore().setPendingMsisdn(resolvedMsisdn, null)
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    /**
     * Returns true only when permanent login is enabled and both the stored identifier and
     * password are non-empty.
     */
    private fun hasPermanentLogin(): Boolean {
        val isPermanentLogin = settingsStore().isPermanentLoginEnabled
        if (isPermanentLogin) {
            val loginMsisdn = settingsStore().loginMsisdnOrEmail
            if (!loginMsisdn.isNullOrEmpty()) {
                val password = settingsStore().loginPassword
                if (!password.isNullOrEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    private suspend fun onLogin() {
        val pushMessage = this.pushMessage

        // With no message, or a pre-login pop-up, the user goes straight to the dashboard and the
        // login number is not switched.
        if (pushMessage == null || pushMessage.type === PushNotificationTypeJson.PRE_LOGIN_POP_UP) {
            startDashboard()
        } else {
            // Get the service number the push message belongs to
            val serviceNumber = pushNotificationRepository.serviceNumberOf(pushMessage)
            if (serviceNumber != null) {
                // The login number changes only when the message's service number differs from the
                // stored identifier.
                if (serviceNumber.getNumber() != settingsStore().loginMsisdnOrEmail) {
                    // Switch to the service number provided by the push message
                    sessionService().setLoginNumber(serviceNumber.getNumber())
                }
                startDashboard()
            } else {
                // No service number known for the message, resolve the msisdn from the message id
                val messageId = pushMessage.messageId
                if (messageId != null) {
                    executeGetPNMessageMsisdn(messageId)
                }
                startDashboard()
            }
        }
    }

    /**
     * If automatic login succeeds, onLogin applies the push message handling. A failure whose
     * cause is HTTP 503 goes to CoroutineErrorHandler with no navigation here. Any other failure
     * opens the login screen.
     */
    private suspend fun automaticLogin() {
        try {
            sessionService().autoLogin()
            onLogin()
        } catch (e: Exception) {
            val cause = e.cause
            if (cause is HttpException && cause.code() == 503) {
                CoroutineErrorHandler.handleError(this, e)
            } else {
                startLoginActivity()
            }
        }
    }

    private suspend fun permanentLogin() {
        val loginPass = settingsStore().loginPassword
        val msisdn = settingsStore().loginMsisdnOrEmail
        val credentialType = settingsStore().getCredentialType()

        // If the stored identifier parses as a service number and a password exists, the
        // service-number login is used. Otherwise an email-shaped identifier takes the email
        // login.
        val serviceNumber = ServiceNumberParser.parse(msisdn)
        if (serviceNumber != null && loginPass != null) {

            // Credential type 1 maps to BA_REFRESH_TOKEN. Any other value, for example 2, maps to
            // SN_REFRESH_TOKEN.
            val refreshCredentialType = if (credentialType == 1) {
                CredentialType.BA_REFRESH_TOKEN
            } else {
                CredentialType.SN_REFRESH_TOKEN
            }
            try {
                sessionService().loginWithServiceNumber(
                    credentialType,
                    serviceNumber,
                    loginPass,
                    true,
                    refreshCredentialType
                )
                // A service-number login continues through onLogin, which looks at the push
                // message, while an email login opens the dashboard directly.
                onLogin()
            } catch (e: Exception) {
                handleLoginError(e)
            }
        } else {
            if (msisdn != null && msisdn.isEmail() && loginPass != null) {
                try {
                    sessionService().loginWithEmail(
                        msisdn,
                        loginPass,
                        true,
                        CredentialType.EMAIL_REFRESH_TOKEN
                    )
                    startDashboard()
                } catch (e: Exception) {
                    handleLoginError(e)
                }
            }
        }
    }

    /**
     * The error goes to CoroutineErrorHandler first. Only an HTTP 503 cause while outageInfo shows
     * a full outage returns without navigation. Every other case, including a 503 without a full
     * outage, opens the login screen.
     */
    private suspend fun handleLoginError(e: Exception) {
        CoroutineErrorHandler.handleErrorSuspend(this, e)
        val cause = e.cause
        if (cause is HttpException) {
            if (cause.code() == 503) {
                // Service unavailable during a full outage: stay on this screen
                val info = outageInfo
                if (info != null && info.isFullOutage()) {
                    return
                }
            }
        }
        startLoginActivity()
    }

    private fun showFingerPrintDialog() {
        // No dialog is shown while the activity is finishing. A confirmed result sets the
        // fingerprint flags and runs stepStartNextActivity again. A null or unconfirmed result
        // opens the login screen.
        if (!isFinishing) {
            dialogService().showFingerprintDialog(FingerprintDialogParams(), this) { result ->
                if (result != null && result.isConfirmed()) {
                    settingsStore().setFingerprintPrompted(true)
                    settingsStore().setFingerprintSkipped(false)
                    // The login is marked as remembered only when automatic login is not already
                    // enabled.
                    if (!settings.isAutomaticLoginEnabled()) {
                        settingsStore().setLoginRemembered(true)
                    }
                    launch {
                        stepStartNextActivity()
                    }
                } else {
                    startLoginActivity()
                }
            }
        }
    }

    private fun startDashboard() {
        // Digi-sub-only sessions start OnlyDigiSubActivity as the first activity. All other
        // sessions get a dashboard intent that copies the launch intent's data and adds
        // from_login.
        if (sessionService().isDigiSubOnly()) {
            IntentUtils.startFirstActivity(application, OnlyDigiSubActivity::class.java)
        } else {
            val intent = Intent(this, MVA10DashboardActivity::class.java)
            IntentUtils.copyData(intent, this.intent)
            intent.putExtra("from_login", true)
            startActivity(intent)
            finish()
        }
    }

    private fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        // The launch intent's data is copied so its extras reach the login screen, and the splash
        // then finishes.
        IntentUtils.copyData(intent, this.intent)
        startActivity(intent)
        finish()
    }

    /**
     * The widget app button only tracks a page. The widget login entry also clears a logged-in
     * session before tracking its page.
     */
    override fun handleWidgetAccess() {
        if (intent.getBooleanExtra("widget_access_app", false)) {
            analyticsTracker().trackPage(
                AnalyticsTags.widgetPage(appWidgetService),
                "mCare:Android:Widget:mCare app button"
            )
        } else if (intent.getBooleanExtra("widget_access_login", false)) {
            if (sessionService().isLoggedIn()) {
                sessionService().setLoggedIn(false)
            }
            analyticsTracker().trackPage(
                AnalyticsTags.widgetPage(appWidgetService),
                "mCare:Android:Widget:Login"
            )
        }
    }

    /**
     * The result comes back to onActivityResult under request code 14.
     */
    private fun showCookiesConsent() {
        // request code 14: cookies consent
        ActivityNavigator.startForResult(
            this,
            OnboardingCookiesConsentActivity::class.java,
            null,
            14
        )
    }

    private suspend fun checkChangeLog() {
        // A pending change log is marked as shown before its screen opens. Returning from that
        // screen resumes at continueStartup through request code 13.
        if (changeLogStore.hasPendingChangeLog()) {
            changeLogStore.markChangeLogShown()
            // request code 13: change log
            ActivityNavigator.startForResult(
                this,
                ChangeLogActivity::class.java,
                ChangeLogActivityArgs(true),
                13
            )
        } else {
            continueStartup()
        }
    }

    private suspend fun continueStartup() {
        // Startup stops here if the activity is already finishing.
        if (isFinishing) return
        // The cookie consent and the change log are through: the app is set up.
        settingsStore().setSetupCompleted(true)
        // Each path to the fingerprint dialog needs the user to have fingerprint enabled. It must
        // also be usable, or automatic login must be on without permanent login, or permanent
        // login must be present. For example, enabled but unusable with a stored permanent login
        // reaches the check before showFingerPrintDialog further down. Only this first branch sets
        // the fingerprint and remembered-login flags before the dialog.
        if (fingerprintDelegate.isFingerprintUsable()
            && fingerprintDelegate.isFingerprintEnabledForUser()
        ) {
            settingsStore().setFingerprintPrompted(true)
            settingsStore().setFingerprintSkipped(false)
            settingsStore().setLoginRemembered(true)
            showFingerPrintDialog()
        } else if (settings.isAutomaticLoginEnabled()
            && !hasPermanentLogin()
            && fingerprintDelegate.isFingerprintEnabledForUser()
        ) {
            showFingerPrintDialog()
        } else {
            if (hasPermanentLogin() && fingerprintDelegate.isFingerprintEnabledForUser()) {
                showFingerPrintDialog()
            } else {
                stepStartNextActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The configuration is ensured again, as in onCreate, before the result moves the chain
        // forward. Code 13 continues startup. Code 14 records accepted cookies only on RESULT_OK
        // and checks the change log either way. Other codes go to the superclass.
        launch {
            (application as MCareApplication).ensureConfigLoaded()
            when (requestCode) {
                13 -> continueStartup()
                14 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        settingsStore().setCookiesAccepted(true)
                    }
                    checkChangeLog()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
