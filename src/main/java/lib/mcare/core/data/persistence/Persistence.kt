package lib.mcare.core.data.persistence

import android.content.Context
import android.content.SharedPreferences
import app.mobile.core.business.session.AutoLoginMode
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID
import lib.app.core.binding.model.SpeedTestHistory
import lib.app.core.binding.model.SpeedTestResult

/**
 * The app's stored data: the signed-in user, login credentials, widget and debug switches and a few
 * values remembered between screens. Everything lives in one SharedPreferences file; values that
 * are lists are kept as JSON written by the app's Moshi.
 */
class Persistence(context: Context, private val moshi: Moshi) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val userIdsAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    // --- signed-in user ---

    fun getUserId(): String? = prefs.getString(KEY_USER_ID, null)

    fun setUserId(value: String?) = putString(KEY_USER_ID, value)

    fun getCustomerId(): String? = prefs.getString(KEY_CUSTOMER_ID, null)

    fun setCustomerId(value: String?) = putString(KEY_CUSTOMER_ID, value)

    fun getRoleId(): String? = prefs.getString(KEY_ROLE_ID, null)

    fun setRoleId(value: String?) = putString(KEY_ROLE_ID, value)

    fun getServiceNumber(): String? = prefs.getString(KEY_SERVICE_NUMBER, null)

    fun setServiceNumber(value: String?) = putString(KEY_SERVICE_NUMBER, value)

    fun isLoggedIn(): Boolean = prefs.getBoolean(KEY_LOGGED_IN, false)

    fun setLoggedIn(value: Boolean) = prefs.edit().putBoolean(KEY_LOGGED_IN, value).apply()

    /** Session length in ms, or null when the back end gave none. */
    fun getSessionTimeout(): Long? = getLongOrNull(KEY_SESSION_TIMEOUT)

    fun setSessionTimeout(value: Long?) = putLong(KEY_SESSION_TIMEOUT, value)

    /** Time (ms) of the last request made in the session, or null before the first one. */
    fun getLastActivityTime(): Long? = getLongOrNull(KEY_LAST_ACTIVITY_TIME)

    fun setLastActivityTime(value: Long?) = putLong(KEY_LAST_ACTIVITY_TIME, value)

    var tokenId: String?
        get() = prefs.getString(KEY_TOKEN_ID, null)
        set(value) = putString(KEY_TOKEN_ID, value)

    // --- stored credentials (permanent login, widget login) ---

    /** The MSISDN or e-mail the user signs in with. */
    var loginMsisdnOrEmail: String?
        get() = prefs.getString(KEY_LOGIN, null)
        set(value) = putString(KEY_LOGIN, value)

    var loginPassword: String?
        get() = prefs.getString(KEY_PASSWORD, null)
        set(value) = putString(KEY_PASSWORD, value)

    var isPermanentLoginEnabled: Boolean
        get() = prefs.getBoolean(KEY_PERMANENT_LOGIN, false)
        set(value) = prefs.edit().putBoolean(KEY_PERMANENT_LOGIN, value).apply()

    /** How the app signs in when it starts, as set in the login settings; MANUAL until set. */
    fun autoLoginMode(): AutoLoginMode =
        prefs.getString(KEY_AUTO_LOGIN_MODE, null)?.let { AutoLoginMode.valueOf(it) } ?: AutoLoginMode.MANUAL

    fun setAutoLoginMode(mode: AutoLoginMode) = putString(KEY_AUTO_LOGIN_MODE, mode.name)

    fun isAutoLogoutDisabled(): Boolean = prefs.getBoolean(KEY_AUTO_LOGOUT_DISABLED, false)

    /** A stable identifier of this installation, made on first use and kept from then on. */
    fun getUserIdentifier(): String {
        prefs.getString(KEY_USER_IDENTIFIER, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        putString(KEY_USER_IDENTIFIER, id)
        return id
    }

    // --- speed test ---

    private val speedTestsAdapter by lazy {
        moshi.adapter<List<SpeedTestResult>>(Types.newParameterizedType(List::class.java, SpeedTestResult::class.java))
    }

    /** The saved speed tests, or null before the first one was saved. */
    fun getSpeedTestHistory(): SpeedTestHistory? =
        prefs.getString(KEY_SPEED_TEST_HISTORY, null)?.let { speedTestsAdapter.fromJson(it) }?.let { SpeedTestHistory(it.toMutableList()) }

    fun saveSpeedTestHistory(history: SpeedTestHistory) = putString(KEY_SPEED_TEST_HISTORY, speedTestsAdapter.toJson(history.getResults()))

    fun getCookieConsent(): String? = prefs.getString(KEY_COOKIE_CONSENT, null)

    fun setCookieConsent(value: String?) = putString(KEY_COOKIE_CONSENT, value)

    /** Set once the user accepted the cookie consent screen. */
    fun setCookiesAccepted(value: Boolean) = prefs.edit().putBoolean(KEY_COOKIES_ACCEPTED, value).apply()

    /** True once the cookie consent screen has been accepted, so the splash can go on by itself. */
    fun isSplashRequired(): Boolean = prefs.getBoolean(KEY_COOKIES_ACCEPTED, false)

    /** Crash reports (with the failed gateway request) are kept only once cookies were accepted. */
    fun isCrashReportingEnabled(): Boolean = prefs.getBoolean(KEY_COOKIES_ACCEPTED, false)

    /** True when widget access was granted to the device with this identifier. */
    fun isWidgetAccessAllowed(deviceId: String): Boolean = prefs.getString(KEY_WIDGET_ACCESS_DEVICE, null) == deviceId

    /** How the stored login signs in (1: billing account), or null when not known. */
    fun getCredentialType(): Int? = if (prefs.contains(KEY_CREDENTIAL_TYPE)) prefs.getInt(KEY_CREDENTIAL_TYPE, 0) else null

    fun setCredentialType(value: Int?) =
        prefs.edit().apply { if (value == null) remove(KEY_CREDENTIAL_TYPE) else putInt(KEY_CREDENTIAL_TYPE, value) }.apply()

    /** A number to switch the login to (e.g. the one a push message was sent to), with its login type. */
    fun setPendingMsisdn(msisdn: String, loginType: Int?) {
        prefs.edit().putString(KEY_PENDING_MSISDN, msisdn).apply {
            if (loginType == null) remove(KEY_PENDING_LOGIN_TYPE) else putInt(KEY_PENDING_LOGIN_TYPE, loginType)
        }.apply()
    }

    /** The number set by [setPendingMsisdn], once: it is removed as it is read. */
    fun takePendingMsisdn(): String? = prefs.getString(KEY_PENDING_MSISDN, null)
        ?.also { prefs.edit().remove(KEY_PENDING_MSISDN).remove(KEY_PENDING_LOGIN_TYPE).apply() }

    fun setLoginRemembered(value: Boolean) = prefs.edit().putBoolean(KEY_LOGIN_REMEMBERED, value).apply()

    // --- fingerprint login: the users who turned it on ---

    fun setFingerprintEnabled(enabled: Boolean) {
        val userId = getUserId() ?: return
        val users = fingerprintUsers().toMutableSet()
        if (enabled) users.add(userId) else users.remove(userId)
        putString(KEY_FINGERPRINT_USERS, userIdsAdapter.toJson(users.toList()))
    }

    /** True when any user on this device signs in with a fingerprint. */
    fun isFingerprintLoginEnabled(): Boolean = fingerprintUsers().isNotEmpty()

    fun isFingerprintEnabledForUser(): Boolean = getUserId()?.let { it in fingerprintUsers() } ?: false

    fun setFingerprintAuthenticating(value: Boolean) = prefs.edit().putBoolean(KEY_FINGERPRINT_AUTHENTICATING, value).apply()

    fun setFingerprintPrompted(value: Boolean) = prefs.edit().putBoolean(KEY_FINGERPRINT_PROMPTED, value).apply()

    fun setFingerprintSkipped(value: Boolean) = prefs.edit().putBoolean(KEY_FINGERPRINT_SKIPPED, value).apply()

    private fun fingerprintUsers(): List<String> =
        prefs.getString(KEY_FINGERPRINT_USERS, null)?.let { userIdsAdapter.fromJson(it) } ?: emptyList()

    // --- widgets ---

    var lastRefreshTime: Long
        get() = prefs.getLong(KEY_LAST_REFRESH_TIME, 0L)
        set(value) = prefs.edit().putLong(KEY_LAST_REFRESH_TIME, value).apply()

    /** How long (ms) the last loaded widget data stays valid. */
    var cacheValidity: Long
        get() = prefs.getLong(KEY_CACHE_VALIDITY, 0L)
        set(value) = prefs.edit().putLong(KEY_CACHE_VALIDITY, value).apply()

    fun isSetupCompleted(): Boolean = prefs.getBoolean(KEY_SETUP_COMPLETED, false)

    fun setSetupCompleted(value: Boolean) = prefs.edit().putBoolean(KEY_SETUP_COMPLETED, value).apply()

    fun isWidgetEnabled(): Boolean = prefs.getBoolean(KEY_WIDGET_ENABLED, true)

    fun isWidgetLoginEnabled(): Boolean = prefs.getBoolean(KEY_WIDGET_LOGIN_ENABLED, true)

    fun isWidgetAutoRefreshEnabled(): Boolean = prefs.getBoolean(KEY_WIDGET_AUTO_REFRESH, true)

    fun setWidgetAutoRefreshEnabled(value: Boolean) = prefs.edit().putBoolean(KEY_WIDGET_AUTO_REFRESH, value).apply()

    fun isRefreshHidden(): Boolean = prefs.getBoolean(KEY_REFRESH_HIDDEN, false)

    // --- billing values shown elsewhere (widgets, banners) ---

    fun saveDueDays(days: Int) = prefs.edit().putInt(KEY_DUE_DAYS, days).apply()

    fun saveDueDate(date: String) = putString(KEY_DUE_DATE, date)

    fun saveLastInvoiceAmount(amount: Int) = prefs.edit().putInt(KEY_LAST_INVOICE_AMOUNT, amount).apply()

    fun saveLastInvoiceDueDate(date: String) = putString(KEY_LAST_INVOICE_DUE_DATE, date)

    /** The retriever banner shows again once its days between displays have passed since it was last shown. */
    fun shouldShowRetrieverBanner(): Boolean {
        val shownAt = prefs.getLong(KEY_RETRIEVER_BANNER_SHOWN_AT, 0L)
        val days = prefs.getInt(KEY_RETRIEVER_BANNER_DAYS, 0)
        return shownAt == 0L || System.currentTimeMillis() >= shownAt + days * DAY_MILLIS
    }

    /** Called when the banner was shown: remembers its interval and the time of this display. */
    fun saveRetrieverBannerDaysBetweenDisplays(days: Int) {
        prefs.edit()
            .putInt(KEY_RETRIEVER_BANNER_DAYS, days)
            .putLong(KEY_RETRIEVER_BANNER_SHOWN_AT, System.currentTimeMillis())
            .apply()
    }

    // --- other flags ---

    /** True until the credit info has been shown once (setShowCreditInfo(false)). */
    fun showCreditInfo(): Boolean = prefs.getBoolean(KEY_SHOW_CREDIT_INFO, true)

    fun setShowCreditInfo(value: Boolean) = prefs.edit().putBoolean(KEY_SHOW_CREDIT_INFO, value).apply()

    /** True unless the user chose not to see the mobile-data charge warning of the speed test again. */
    fun needsChargeWarning(): Boolean = !prefs.getBoolean(KEY_CHARGE_WARNING_HIDDEN, false)

    fun setChargeWarningHidden(value: Boolean) = prefs.edit().putBoolean(KEY_CHARGE_WARNING_HIDDEN, value).apply()

    /** True until the prompt to switch location on has been shown once. */
    fun shouldShowLocationPrompt(): Boolean = !prefs.getBoolean(KEY_LOCATION_PROMPT_SHOWN, false)

    fun setLocationPromptShown() = prefs.edit().putBoolean(KEY_LOCATION_PROMPT_SHOWN, true).apply()

    /** Marks that the pending deep link has been handled. */
    fun setHandled(value: Boolean) = prefs.edit().putBoolean(KEY_DEEPLINK_HANDLED, value).apply()

    fun setEsimPurchased(value: Boolean) = prefs.edit().putBoolean(KEY_ESIM_PURCHASED, value).apply()

    /** Days between two displays of the eSIM order banner (ESIM_ORDER), as the sign-in sent them. */
    var bannerDaysBetweenDisplays: Int
        get() = prefs.getInt(KEY_ESIM_BANNER_DAYS, 0)
        set(value) = prefs.edit().putInt(KEY_ESIM_BANNER_DAYS, value).apply()

    /** The number the last eSIM was bought for. */
    var esimPurchasedNumber: String?
        get() = prefs.getString(KEY_ESIM_NUMBER, null)
        set(value) = putString(KEY_ESIM_NUMBER, value)

    /** Remembers that the device has been on an LTE network. */
    fun onLteConnected() = prefs.edit().putBoolean(KEY_LTE_CONNECTED, true).apply()

    // --- debug logging of analytics remote commands ---

    fun isQualtricsRcLoggingEnabled(): Boolean = prefs.getBoolean(KEY_QUALTRICS_RC_LOGGING, false)

    fun isAnalyticsRcLoggingEnabled(): Boolean = prefs.getBoolean(KEY_ANALYTICS_RC_LOGGING, false)

    fun isSmapiRcLoggingEnabled(): Boolean = prefs.getBoolean(KEY_SMAPI_RC_LOGGING, false)

    fun isTealiumTrackViewLoggingEnabled(): Boolean = prefs.getBoolean(KEY_TEALIUM_TRACK_VIEW_LOGGING, false)

    // --- migration ---

    /** The version code the stored data was last migrated to, 0 on a first start. */
    fun getDataVersion(): Int = prefs.getInt(KEY_DATA_VERSION, 0)

    fun setDataVersion(value: Int) = prefs.edit().putInt(KEY_DATA_VERSION, value).apply()

    private fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    private fun putLong(key: String, value: Long?) =
        prefs.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()

    private fun getLongOrNull(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    companion object {
        const val PREFS_NAME = "mcare_persistence"
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        private const val KEY_USER_ID = "user_id"
        private const val KEY_CUSTOMER_ID = "customer_id"
        private const val KEY_ROLE_ID = "role_id"
        private const val KEY_SERVICE_NUMBER = "service_number"
        private const val KEY_LOGGED_IN = "logged_in"
        private const val KEY_SESSION_TIMEOUT = "session_timeout"
        private const val KEY_LAST_ACTIVITY_TIME = "last_activity_time"
        private const val KEY_TOKEN_ID = "token_id"
        private const val KEY_LOGIN = "login"
        private const val KEY_PASSWORD = "password"
        private const val KEY_PERMANENT_LOGIN = "permanent_login"
        private const val KEY_AUTO_LOGIN_MODE = "auto_login_mode"
        private const val KEY_AUTO_LOGOUT_DISABLED = "auto_logout_disabled"
        private const val KEY_USER_IDENTIFIER = "user_identifier"
        private const val KEY_COOKIE_CONSENT = "cookie_consent"
        private const val KEY_SPEED_TEST_HISTORY = "speed_test_history"
        private const val KEY_COOKIES_ACCEPTED = "cookies_accepted"
        private const val KEY_WIDGET_ACCESS_DEVICE = "widget_access_device"
        private const val KEY_CREDENTIAL_TYPE = "credential_type"
        private const val KEY_PENDING_MSISDN = "pending_msisdn"
        private const val KEY_PENDING_LOGIN_TYPE = "pending_login_type"
        private const val KEY_LOGIN_REMEMBERED = "login_remembered"
        private const val KEY_FINGERPRINT_PROMPTED = "fingerprint_prompted"
        private const val KEY_FINGERPRINT_SKIPPED = "fingerprint_skipped"
        private const val KEY_FINGERPRINT_USERS = "fingerprint_users"
        private const val KEY_FINGERPRINT_AUTHENTICATING = "fingerprint_authenticating"
        private const val KEY_LAST_REFRESH_TIME = "widget_last_refresh_time"
        private const val KEY_CACHE_VALIDITY = "widget_cache_validity"
        private const val KEY_SETUP_COMPLETED = "setup_completed"
        private const val KEY_WIDGET_ENABLED = "widget_enabled"
        private const val KEY_WIDGET_LOGIN_ENABLED = "widget_login_enabled"
        private const val KEY_WIDGET_AUTO_REFRESH = "widget_auto_refresh"
        private const val KEY_REFRESH_HIDDEN = "widget_refresh_hidden"
        private const val KEY_DUE_DAYS = "due_days"
        private const val KEY_DUE_DATE = "due_date"
        private const val KEY_LAST_INVOICE_AMOUNT = "last_invoice_amount"
        private const val KEY_LAST_INVOICE_DUE_DATE = "last_invoice_due_date"
        private const val KEY_RETRIEVER_BANNER_DAYS = "retriever_banner_days"
        private const val KEY_RETRIEVER_BANNER_SHOWN_AT = "retriever_banner_shown_at"
        private const val KEY_DEEPLINK_HANDLED = "deeplink_handled"
        private const val KEY_SHOW_CREDIT_INFO = "show_credit_info"
        private const val KEY_CHARGE_WARNING_HIDDEN = "charge_warning_hidden"
        private const val KEY_LOCATION_PROMPT_SHOWN = "location_prompt_shown"
        private const val KEY_ESIM_PURCHASED = "esim_purchased"
        private const val KEY_ESIM_BANNER_DAYS = "esim_banner_days"
        private const val KEY_ESIM_NUMBER = "esim_number"
        private const val KEY_LTE_CONNECTED = "lte_connected"
        private const val KEY_QUALTRICS_RC_LOGGING = "qualtrics_rc_logging"
        private const val KEY_ANALYTICS_RC_LOGGING = "analytics_rc_logging"
        private const val KEY_SMAPI_RC_LOGGING = "smapi_rc_logging"
        private const val KEY_TEALIUM_TRACK_VIEW_LOGGING = "tealium_track_view_logging"
        private const val KEY_DATA_VERSION = "data_version"
    }

    // --- My tariff: the VTV refresh can be asked for again 15 minutes after the last one ---

    fun markVtvRefreshed() = prefs.edit().putLong("vtv_refreshed_at", System.currentTimeMillis()).apply()

    fun isVtvRefreshAvailable(): Boolean =
        System.currentTimeMillis() - prefs.getLong("vtv_refreshed_at", 0L) >= 15 * 60 * 1000L
}
