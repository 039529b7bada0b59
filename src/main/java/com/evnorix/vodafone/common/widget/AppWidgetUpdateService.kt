/*
 * Refreshes the home-screen widget as a background job. onHandleWork first copies the saved login
 * data from Persistence into fields and shows the REFRESHING state. updateData then checks the
 * network and the server-error wait, and calls executeDataRequests. That method picks the email or
 * the MSISDN path, logs in again when stored data is missing or the session has expired, and loads
 * service usage and, for prepaid payers, credit info through the stores. HTTP failures come back
 * as the two nested exceptions, and updateData turns them into the State the widget finally shows.
 * The fields hold per-run state, so the helpers only make sense after onHandleWork has filled
 * them.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.Utils
import com.evnorix.vodafone.common.utils.isEmail
import com.evnorix.vodafone.common.widget.AppWidgetService.State
import com.evnorix.vodafone.data.remote.TokenId
import com.evnorix.vodafone.data.remote.model.BillingTypeJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsLoginResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageServicesPath
import com.evnorix.vodafone.data.remote.model.WidgetRefreshType
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import lib.mcare.core.domain.session.SessionService
import app.binding.core.domain.session.helper.SessionHelper
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.view.message.MessageDuration
import mobile.core.app.common.phone.ServiceNumberParser
import lib.mcare.core.data.persistence.Persistence
import app.binding.data.store.LocalStores
import app.binding.data.store.request.CreditInfoRequest
import app.binding.data.store.request.ServiceUsageRequest
import java.lang.System.currentTimeMillis
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import org.koin.android.ext.android.inject

internal class AppWidgetUpdateService : JobIntentService() {

    private val persistence by inject<Persistence>()
    private val appWidgetService by inject<AppWidgetService>()
    private val sessionService by inject<SessionService>()
    private val widgetRequestLimiter by inject<WidgetRequestLimiter>()
    private val omniture by inject<Analytics>()
    private val stores by inject<LocalStores>()

    /**
     * Taken from the intent extra. It lets a refresh skip the login limiter and the server-error
     * wait, adds event60 to analytics and selects the MANUAL refresh type.
     */
    private var manualRefresh = false

    /**
     * When true, the usage and credit requests call the store's fetch instead of get.
     */
    private var force = false

    private var loginMsisdnOrEmail: String? = null

    private var loginPassword: String? = null

    /**
     * Starts as the persisted token and is replaced by executeMsisdnLoginRequest; only the MSISDN
     * path reads it.
     */
    private var tokenId: TokenId? = null

    private var isPermanentLoginEnabled: Boolean = false

    private var widgetRoleId: String? = null
    private var widgetServiceNumber: ServiceNumber? = null

    /**
     * Reset to null on every run and set only on the MSISDN path, so on the email path
     * updateData's POSTPAID check never matches.
     */
    private var loginResponse: LoginResponseJson? = null

    private val widgetRefreshType: WidgetRefreshType
        get() {
            return if (manualRefresh) {
                WidgetRefreshType.MANUAL
            } else {
                WidgetRefreshType.AUTO
            }
        }

    /**
     * Without force, tracking happens at most once per day: a second automatic refresh on the same
     * day finds wasRefreshToday true and tracks nothing. With force, it always tracks but does not
     * mark the day.
     */
    private fun callOmniture(force: Boolean) {
        if (force || !appWidgetService.wasRefreshToday()) {
            if (!force) {
                appWidgetService.setRefreshToday()
            }
            val path = AnalyticsTags.widgetPage(appWidgetService)
            val analytics = Analytics.Builder()
                .apply { if (manualRefresh) addEvent("event60") }
                .build()

            omniture.trackPage(path, analytics)
        }
    }

    /**
     * Blocks the worker thread until the store call completes. lastRefreshTime moves only on
     * success, and an HttpException is rethrown carrying its status code.
     */
    private fun executeCreditInfo(force: Boolean, tokenId: TokenId, msisdn: ServiceNumber) {
        runBlocking {
            try {
                val params = CreditInfoRequest(msisdn, tokenId, widgetRefreshType)
                if (force) {
                    stores.creditInfoStore.fetch(params).await()
                } else {
                    stores.creditInfoStore.get(params).await()
                }

                persistence.lastRefreshTime = currentTimeMillis()
            } catch (e: HttpException) {
                throw MCareApiException(e.code())
            }
        }
    }

    /**
     * If the saved login parses to a service number, the MSISDN path runs; otherwise the email
     * path uses the stored authentication result and subscription data.
     */
    private fun executeDataRequests() {
        runBlocking {
            val msisdn = loginMsisdnOrEmail?.let { ServiceNumberParser.parse(it) }
            if (msisdn == null) {
                var authenticationResult = appWidgetService.loadWidgetAuthenticationResult()
                var userInfo = appWidgetService.loadWidgetSubscriptionData()
                // Logs in again when nothing is stored or the session has expired; a null response
                // leaves both values null, and then nothing is loaded.
                if (authenticationResult == null || appWidgetService.isSessionExpired()) {
                    val response = executeEmailLoginRequest()
                    authenticationResult = response?.authenticationResult
                    userInfo = response?.subscriptionData
                }

                // Without a token, no request is made and no error is raised, so updateData
                // reports LOADED.
                authenticationResult?.tokenId?.let { tokenId ->
                    executeServicesUsageRequest(force, tokenId, widgetServiceNumber)
                    // Credit info is loaded only for prepaid payers whose widget service number is
                    // known.
                    if (userInfo?.payer?.billingType == BillingTypeJson.PREPAID && widgetServiceNumber != null) {
                        executeCreditInfo(force, tokenId, widgetServiceNumber!!)
                    }
                }
            } else {
                loginResponse = appWidgetService.loadWidgetSubscriptionData()

                // Manual refreshes skip the limiter. The timestamp is saved before the call, so
                // failed logins also count toward the limit.
                if (loginResponse == null || appWidgetService.isSessionExpired()) {
                    if (manualRefresh || widgetRequestLimiter.canCallLoginRequest()) {
                        widgetRequestLimiter.saveLoginRequestTimestamp()
                        loginResponse = executeMsisdnLoginRequest()
                    } else {
                        // updateData's generic catch handles this: it sets the server-error time
                        // and returns NO_CONNECTION without a toast.
                        throw Exception("Login is called too often.")
                    }
                }
                // This is the field, which holds either the persisted token or the one just set by
                // a fresh login.
                tokenId?.let {
                    executeServicesUsageRequest(force, it, widgetServiceNumber ?: msisdn)
                }
                if (loginResponse?.payer?.billingType == BillingTypeJson.PREPAID) {
                    // Shadows the field; without a token, the return leaves the whole runBlocking
                    // block and credit info is skipped.
                    val tokenId = tokenId ?: return@runBlocking
                    executeCreditInfo(force, tokenId, widgetServiceNumber ?: msisdn)
                }
            }
        }
    }

    /**
     * Stores the authentication result and either saves or removes the subscription data.
     * cacheValidity is turned from seconds to milliseconds, defaulting to 1 second: a value of 300
     * becomes 300000.
     */
    private fun executeEmailLoginRequest(): PersonalAccountsLoginResponseJson? {
        return runBlocking {
            try {
                val loginResponse = sessionService.loginWithEmail(loginMsisdnOrEmail, loginPassword, widgetServiceNumber)
                appWidgetService.saveWidgetAuthenticationResult(loginResponse.authenticationResult)

                if (loginResponse?.subscriptionData != null) {
                    appWidgetService.saveWidgetSubscriptionData(loginResponse.subscriptionData)
                } else {
                    appWidgetService.removeWidgetSubscriptionData()
                }

                persistence.cacheValidity = (loginResponse?.cacheValidity ?: 1) * 1000
                persistence.lastRefreshTime = currentTimeMillis()

                loginResponse
            } catch (e: HttpException) {
                throw MCareApiException(e.code())
            }
        }
    }

    /**
     * Also persists the new token and updates the field, so the following usage and credit
     * requests use it.
     */
    private fun executeMsisdnLoginRequest(): LoginResponseJson? {
        return runBlocking {
            try {
                val msisdn = loginMsisdnOrEmail?.let { ServiceNumberParser.parse(it) }
                val loginResponse = sessionService.loginWithMsisdn(msisdn, loginPassword, widgetRefreshType)
                appWidgetService.saveWidgetSubscriptionData(loginResponse)
                persistence.cacheValidity = (loginResponse?.cacheValidity ?: 1) * 1000
                persistence.lastRefreshTime = currentTimeMillis()
                persistence.tokenId = loginResponse?.tokenId?.value
                tokenId = loginResponse?.tokenId
                loginResponse
            } catch (e: HttpException) {
                throw MCareApiException(e.code())
            }
        }
    }

    /**
     * Returns quietly when there is no number. An HTTP 204 becomes
     * ServiceUsageUnavailableException, which updateData shows as USAGE_UNAVAILABLE.
     */
    private fun executeServicesUsageRequest(force: Boolean, tokenId: TokenId, msisdn: ServiceNumber?) {
        runBlocking {
            try {
                msisdn ?: return@runBlocking
                val params = ServiceUsageRequest(msisdn, ServiceUsageServicesPath.createDefault(), tokenId, widgetRefreshType)
                if (force) {
                    stores.serviceUsageStore.fetch(params).await()
                } else {
                    stores.serviceUsageStore.get(params).await()
                }

                persistence.lastRefreshTime = currentTimeMillis()
            } catch (e: HttpException) {
                when (e.code()) {
                    204 -> throw ServiceUsageUnavailableException()
                    else -> throw MCareApiException(e.code())
                }
            }
        }
    }

    /**
     * The state argument only decides whether analytics is forced (INIT). The server-error time is
     * cleared only after all requests succeed, and NO_USAGES returns before analytics is tracked.
     */
    private fun updateData(state: State): State {
        if (!Utils.isNetworkAvailable(baseContext)) {
            return State.NO_CONNECTION
        } else if (appWidgetService.isRemainingServerErrorTime() && !manualRefresh) {
            return State.NO_CONNECTION
        }

        // A live session or complete saved credentials for either login path is enough to attempt
        // loading.
        if (SessionHelper.hasSession(persistence) || isMsisdnLoginAvailable() || isEmailLoginAvailable()) {
            try {
                executeDataRequests()
                appWidgetService.clearServerErrorTime()

                if (!appWidgetService.getWidgetInfo().hasUsages() && loginResponse?.payer?.billingType == BillingTypeJson.POSTPAID) {
                    return State.NO_USAGES
                }

                // Forced for manual refreshes and the first load; otherwise tracked once per day.
                callOmniture(manualRefresh || state == State.INIT)
            } catch (e: ServiceUsageUnavailableException) {
                return State.USAGE_UNAVAILABLE
            } catch (e: MCareApiException) {
                when (e.statusCode) {
                }
                // isRemainingServerErrorTime reads this time to hold back the next automatic
                // refreshes.
                appWidgetService.setServerErrorTime(currentTimeMillis())
                ErrorHandler.showError(baseContext, R.string.widget_toast_load_data_error, MessageDuration.LONG)
                return State.NO_CONNECTION
            } catch (e: Exception) {
                appWidgetService.setServerErrorTime(currentTimeMillis())
                return State.NO_CONNECTION
            }

        } else {
            return State.NO_LOGIN
        }

        return State.LOADED
    }

    /**
     * Email login needs an email-format login, permanent login enabled, a non-empty password, a
     * role id and a widget service number.
     */
    private fun isEmailLoginAvailable(): Boolean {
        return loginMsisdnOrEmail.isEmail() && isPermanentLoginEnabled && !loginPassword.isNullOrEmpty() && widgetRoleId != null && widgetServiceNumber != null
    }

    /**
     * Same as the email check but with a parsable number and no role id.
     */
    private fun isMsisdnLoginAvailable(): Boolean {
        val msisdn = loginMsisdnOrEmail?.let { ServiceNumberParser.parse(it) }
        return msisdn != null && isPermanentLoginEnabled && !loginPassword.isNullOrEmpty() && widgetServiceNumber != null
    }

    override fun onHandleWork(intent: Intent) {
        // With no widgets placed there is nothing to draw, so no requests are made.
        if (appWidgetService.getWidgetsCount() == 0) return

        manualRefresh = intent.getBooleanExtra(EXTRA_MANUAL_REFRESH, false)

        force = intent.getBooleanExtra(EXTRA_FORCE, false)

        loginMsisdnOrEmail = persistence.loginMsisdnOrEmail
        loginPassword = persistence.loginPassword
        isPermanentLoginEnabled = persistence.isPermanentLoginEnabled
        // All saved values are read before updateData, because the helpers read the fields rather
        // than Persistence.
        tokenId = persistence.tokenId?.let { TokenId(it) }
        widgetRoleId = persistence.getRoleId()
        widgetServiceNumber = persistence.getServiceNumber()?.let { ServiceNumberParser.parse(it) }
        loginResponse = null

        appWidgetService.updateWidgetView(State.REFRESHING)

        // The persisted state only affects whether analytics is forced; the widget shows the
        // returned state.
        val newState = updateData(appWidgetService.loadPersistentState())
        appWidgetService.updateWidgetView(newState)
    }

    companion object {

        /**
         * JobIntentService uses this id for every enqueue of this service.
         */
        const val JOB_ID = 13532

        const val EXTRA_MANUAL_REFRESH = "manualRefresh"

        const val EXTRA_FORCE = "force"

        /**
         * Callers put EXTRA_MANUAL_REFRESH and EXTRA_FORCE into the intent; both default to false
         * in onHandleWork.
         */
        fun enqueueWork(context: Context, work: Intent) {
            "AppWidgetUpdateService.enqueueWork called jobId=$JOB_ID"
            enqueueWork(context, AppWidgetUpdateService::class.java, JOB_ID, work)
        }
    }

    /**
     * Carries the HTTP status of a failed call.
     */
    class MCareApiException(val statusCode: Int) : Exception()

    /**
     * Thrown only for an HTTP 204 from the service usage request.
     */
    class ServiceUsageUnavailableException : Exception()
}
