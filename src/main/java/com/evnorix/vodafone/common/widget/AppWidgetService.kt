/*
 * Keeps the home-screen widgets in step with the login session and cached usage data. Widget state
 * lives in one shared preferences file as two slots: a persistent state and a short-lived
 * processing state. updateWidgetView writes one of them and broadcasts an update to the three
 * widget providers so they redraw. handlePersistentWidgetState reads the stored state and the
 * cached store data from getWidgetInfo, decides the next state, and queues AppWidgetUpdateService
 * work when it moves to REFRESHING. Once init registers the instance with EventBus, login events
 * choose the widget's service number, seed default indicators, wipe stored widget data and start a
 * refresh, while logout events clear the saved identity.
 */
package com.evnorix.vodafone.common.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.os.bundleOf
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.binding.domain.session.OutageType
import lib.mcare.core.domain.session.SessionService
import app.binding.domain.session.UserModelProvider
import app.binding.domain.session.events.LoginEvent
import app.binding.domain.session.events.LogoutEvent
import app.binding.core.coroutines.DispatcherProvider
import lib.mcare.core.services.language.LanguageService
import mobile.core.app.common.phone.ServiceNumberParser
import app.binding.data.local.MoshiFileHierarchicalStorage
import lib.mcare.core.data.persistence.Persistence
import app.binding.data.store.LocalStores
import app.binding.data.store.query.ServiceUsageQuery
import app.binding.data.store.query.SubscriptionQuery
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.common.utils.Utils
import com.evnorix.vodafone.data.remote.model.AuthenticationResultJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.evnorix.vodafone.widget.AppWidgetLargeProvider
import com.evnorix.vodafone.widget.AppWidgetMediumProvider
import com.evnorix.vodafone.widget.AppWidgetSmallProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope so that the launch calls in the event handlers run in this object's
 * own context rather than in the caller's.
 */
class AppWidgetService(
    private val application: MCareApplication,
    private val persistence: Persistence,
    private val languageService: LanguageService,
    private val eventBus: EventBus,
    private val stores: LocalStores,
    private val userModelProvider: UserModelProvider,
    private val sessionService: SessionService,
    private val moshi: Moshi,
    private val moshiFileHierarchicalStorage: MoshiFileHierarchicalStorage
) : CoroutineScope {

    companion object {
        /**
         * Keys in the shared PREFS_NAME file, except PREF_WIDGET_SETTINGS, which is stored in the
         * per-user file from getPersonalSharedPreferences.
         */
        const val PREF_STATE_KEY = "state"
        const val PREF_PROCESSING_STATE_KEY = "processing_state"
        const val PREF_SKIN_KEY = "skin"
        const val PREF_WIDGET_SETTINGS = "widget_settings"
        const val PREF_SERVER_ERROR_TIME = "server_error_time"

        /**
         * Default indicator sets, applied by initWidgetSettings only when the user's stored
         * settings are empty.
         */
        val defaultWidgetIndicatorsPrepaid = EnumSet.of(
            WidgetIndicator.CREDIT_AMOUNT,
            WidgetIndicator.CREDIT_VALIDITY,
            WidgetIndicator.INTERNET,
            WidgetIndicator.INTERNET_ROAMING
        )

        val defaultWidgetIndicatorsPostpaid = EnumSet.of(
            WidgetIndicator.VOICE,
            WidgetIndicator.SMS,
            WidgetIndicator.INTERNET,
            WidgetIndicator.VOICE_TO_ABROAD
        )

        /**
         * Only membership in these arrays is checked, by isCheckedInWidgetSettings. The prepaid
         * rows include CREDIT_AMOUNT and CREDIT_VALIDITY, and the postpaid rows include
         * VOICE_TO_ABROAD and VOICE_ROAMING instead.
         */
        val prepaidSettings = arrayOf(
            WidgetIndicator.CREDIT_AMOUNT,
            WidgetIndicator.INTERNET,
            WidgetIndicator.VOICE,
            WidgetIndicator.SMS,
            WidgetIndicator.INTERNET_ROAMING,
            WidgetIndicator.CREDIT_VALIDITY
        )

        val postpaidSettings = arrayOf(
            WidgetIndicator.INTERNET,
            WidgetIndicator.VOICE,
            WidgetIndicator.SMS,
            WidgetIndicator.INTERNET_ROAMING,
            WidgetIndicator.VOICE_TO_ABROAD,
            WidgetIndicator.VOICE_ROAMING
        )

        // two hours in milliseconds
        const val MIN_ERROR_TIMEOUT = 2 * 60 * 60 * 1000L

        /**
         * updateWidgetView writes these states under PREF_STATE_KEY. REFRESHING, NO_CONNECTION and
         * EMPTY go under PREF_PROCESSING_STATE_KEY instead, except NO_CONNECTION when there is no
         * cached data.
         */
        private val persistentStates = hashSetOf(
            State.INIT, State.LOADED, State.NO_LOGIN, State.NO_USAGES, State.USAGE_UNAVAILABLE)

        /**
         * Values stored under PREF_SKIN_KEY; getSkin falls back to SKIN_LIGHT when nothing is
         * stored.
         */
        const val SKIN_LIGHT = 1
        const val SKIN_DARK = 2
        const val SKIN_TRANSPARENT = 3

        /**
         * Shared by all users, unlike the per-user file named by the user id.
         */
        const val PREFS_NAME = "com.evnorix.vodafone.widget.prefs"
        const val PREFS_DAY_IN_MONTH = "day_in_month"
        const val PREFS_MANUAL_REFRESH_ATTEMPTS_COUNT = "manual_refresh_attempts_count"
        const val PREFS_MANUAL_REFRESH_ATTEMPTS_LIMIT = "manual_refresh_attempts_limit"
        const val PREFS_FIRST_MANUAL_REFRESH_TIMESTAMP = "first_manual_refresh_timestamp"
        /**
         * Used when no limit has been stored, and when a login response carries display settings
         * with no refresh count.
         */
        const val DEFAULT_MANUAL_REFRESH_ATTEMPTS_LIMIT = 24

        const val PREFS_WIDGET_LOGIN_REQUEST_TIMESTAMP = "smart_login_request_timestamp"

        /**
         * No Locale is passed, so month names come from the device default locale; only the
         * separator after the day differs between the two patterns.
         */
        private val newWidgetDateFormatCs = SimpleDateFormat("d. MMMM HH:mm")
        private val newWidgetDateFormatEn = SimpleDateFormat("d MMMM HH:mm")

        /**
         * Keys for moshiFileHierarchicalStorage, used by the load, save and remove helpers further
         * down.
         */
        const val WIDGET_SUBSCRIPTION_DATA_STORAGE_KEY = "widgetSubscriptionData"
        const val WIDGET_AUTHENTICATION_RESULT_STORAGE_KEY = "widgetAuthenticationResult"

        @JvmStatic
        fun scheduleWidgetRefreshJob(context: Context) {
            // Runs every 60 minutes, with a 10 minute flex window at the end of each period. This
            // is a plain enqueue, so each call adds another request; cancelWidgetRefreshJob
            // removes every request carrying the tag.
            val request = PeriodicWorkRequest.Builder(
                    WidgetRefreshJob::class.java,
                    60,
                    TimeUnit.MINUTES,
                    10,
                    TimeUnit.MINUTES)
                .addTag("WidgetRefreshJob")
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }

        fun cancelWidgetRefreshJob(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag("WidgetRefreshJob")
        }

        /**
         * Adds up the placed widget ids across the three provider sizes. Zero means no widget is
         * placed, and several methods return early in that case.
         */
        fun getWidgetsCount(context: Context): Int {
            val widgetManager = AppWidgetManager.getInstance(context)

            return listOf(
                    AppWidgetSmallProvider::class.java,
                    AppWidgetMediumProvider::class.java,
                    AppWidgetLargeProvider::class.java)
                .sumBy { widgetManager.getAppWidgetIds(ComponentName(context, it)).size }
        }
    }

    private val job = SupervisorJob()

    /**
     * The dispatcher from DispatcherProvider is added after Dispatchers.Main and has the same
     * context key, so it replaces Main as the dispatcher actually used. The SupervisorJob keeps
     * one failed launch from cancelling the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + DispatcherProvider.dispatcher

    /**
     * Used by isSessionExpired when persistence holds no session timeout.
     */
    private val defaultSessionTimeout = TimeUnit.MINUTES.toMillis(15)

    /**
     * The cache validity is compared directly against the millisecond minimum. For example, a
     * validity of 3 hours gives 3 hours and 1 hour gives 2 hours. The placeholder value of 1, used
     * when a cached entry has no validity, always yields MIN_ERROR_TIMEOUT.
     */
    private fun getErrorTimeout(): Long {
        val widgetInfo = getWidgetInfo()

        return if (widgetInfo.serviceUsages != null) {
            maxOf(widgetInfo.serviceUsagesCacheValidity, MIN_ERROR_TIMEOUT)
        } else {
            MIN_ERROR_TIMEOUT
        }
    }

    /**
     * The file name is the user id, so each user keeps separate indicator settings. With no user
     * id this returns null: reads then act as if nothing is stored, and writes are dropped.
     */
    private fun getPersonalSharedPreferences(): SharedPreferences? {
        val userId = persistence.getUserId()

        return if (userId != null) {
            application.getSharedPreferences(userId, Context.MODE_PRIVATE)
        } else {
            null
        }
    }

    private fun getSharedPreferences(): SharedPreferences {
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Lower values sort first in orderWidgetItems. Unlimited usages get 100 added so they go to
     * the end: an unlimited DATA item scores 102 and follows a credit expiry item at 8.
     * ROAMING_VOICE and credit expiry both score 8, and unmatched service types score 0 and sort
     * first.
     */
    private fun getWidgetItemPriority(widgetItem: WidgetItemInfo): Int {

        var priority = 0

        when (widgetItem) {
            is CreditAmountWidgetItemInfo -> priority = 1
            is UsageWidgetItemInfo -> {
                priority = when {
                    widgetItem.serviceType == ServiceUsageTypeJson.DATA -> 2
                    widgetItem.serviceType == ServiceUsageTypeJson.VOICE -> 3
                    widgetItem.serviceType == ServiceUsageTypeJson.SMS -> 4
                    widgetItem.serviceType == ServiceUsageTypeJson.VOICE_SMS -> 5
                    widgetItem.serviceType == ServiceUsageTypeJson.ROAMING_DATA -> 6
                    widgetItem.serviceType == ServiceUsageTypeJson.ROAMING_VOICE -> 8
                    else -> 0
                }

                if (widgetItem.isUnlimited) {
                    priority += 100
                }
            }
            is VoiceAbroadUsageWidgetItemInfo -> {
                priority = 7
                if (widgetItem.isUnlimited) {
                    priority += 100
                }
            }
            is CreditExpirationWidgetItemInfo -> priority = 8
        }

        return priority
    }

    /**
     * Returns null until privilegeInfo is available; isCheckedInWidgetSettings then treats every
     * row as checked.
     */
    private fun getWidgetSettingsRows(): Array<WidgetIndicator>? {
        return userModelProvider.privilegeInfo?.let {
            if (it.accountInfo?.isPrepaid == true) {
                prepaidSettings
            } else {
                postpaidSettings
            }
        }
    }

    private fun isPersistentState(state: State): Boolean {
        return persistentStates.contains(state)
    }

    /**
     * The broadcast is sent only when that provider has placed widgets, and it carries their ids
     * so the provider redraws them.
     */
    private fun sendWidgetUpdateBroadcast(providerClass: Class<*>) {
        val updateIntent = Intent(application, providerClass)
            .apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

                val ids = AppWidgetManager.getInstance(application).getAppWidgetIds(ComponentName(application, providerClass))

                if (ids.isNotEmpty()) {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    application.sendBroadcast(this)
                }
            }
    }

    /**
     * Stores the set as a JSON list. A serialization failure or a missing user id drops the write
     * without reporting it.
     */
    private fun setWidgetSettings(widgetSettings: EnumSet<WidgetIndicator>) {
        val json: String = try {
            moshi.adapter<List<WidgetIndicator>>(
                Types.newParameterizedType(List::class.java, WidgetIndicator::class.java)).toJson(widgetSettings.toList())
        } catch (e: Exception) {
            return
        }

        val sharedPreferences = getPersonalSharedPreferences()

        sharedPreferences?.edit()?.putString(PREF_WIDGET_SETTINGS, json)?.apply()
    }

    /**
     * The window runs for one day from the first counted refresh. After resetManualRefreshCount
     * the first timestamp is 0, so the window ended long ago: the else branch resets again and
     * allows the refresh. A first timestamp later than now, for example after a clock change, also
     * resets. Example: with limit 24, a count of 24 reached 5 hours after the first refresh
     * returns false.
     */
    fun canRefreshManually(): Boolean {
        val manualRefreshAttemptsCount = getManualRefreshAttemptsCount()
        val manualRefreshAttemptsLimit = getManualRefreshAttemptsLimit()

        val currentTime = System.currentTimeMillis()
        val firstRefreshTime = getFirstManualRefreshTimestamp()

        val oneDayTime = firstRefreshTime + TimeUnit.DAYS.toMillis(1)
        if (oneDayTime >= currentTime && firstRefreshTime <= currentTime) {
            if (manualRefreshAttemptsCount >= manualRefreshAttemptsLimit) {
                return false
            }
            return true
        } else {
            resetManualRefreshCount()
            return true
        }
    }

    fun clearPersistentState() {
        getSharedPreferences().edit()
            .remove(PREF_STATE_KEY)
            .apply()
    }

    fun clearProcessingState() {
        getSharedPreferences().edit()
            .remove(PREF_PROCESSING_STATE_KEY)
            .apply()
    }

    /**
     * Writes -1 rather than removing the key; isRemainingServerErrorTime treats any value of 0 or
     * less as no recorded error.
     */
    fun clearServerErrorTime() {
        getSharedPreferences().edit()
            .putLong(PREF_SERVER_ERROR_TIME, -1)
            .apply()
    }

    /**
     * Clears all three widget state keys but leaves the skin, manual refresh counters and
     * indicator settings untouched.
     */
    fun clearWidgetState() {
        clearPersistentState()
        clearProcessingState()
        clearServerErrorTime()
    }

    /**
     * Each item is matched by its type and, for usage items, by its service type. VOICE_SMS items
     * stay when either VOICE or SMS is enabled. Each isUsageInWidgetSettings call reads and parses
     * the stored settings again.
     */
    fun filterEnabledWidgetItems(items: List<WidgetItemInfo>): List<WidgetItemInfo> {
        return items.filter {
            when {
                isUsageInWidgetSettings(WidgetIndicator.CREDIT_AMOUNT) && it is CreditAmountWidgetItemInfo -> true
                isUsageInWidgetSettings(WidgetIndicator.CREDIT_VALIDITY) && it is CreditExpirationWidgetItemInfo -> true
                isUsageInWidgetSettings(WidgetIndicator.VOICE_TO_ABROAD) && it is VoiceAbroadUsageWidgetItemInfo -> true
                it is UsageWidgetItemInfo -> (
                    isUsageInWidgetSettings(WidgetIndicator.INTERNET) && it.serviceType == ServiceUsageTypeJson.DATA ||
                    isUsageInWidgetSettings(WidgetIndicator.VOICE) && it.serviceType == ServiceUsageTypeJson.VOICE ||
                    isUsageInWidgetSettings(WidgetIndicator.SMS) && it.serviceType == ServiceUsageTypeJson.SMS ||
                    (isUsageInWidgetSettings(WidgetIndicator.VOICE) || isUsageInWidgetSettings(WidgetIndicator.SMS)) && it.serviceType == ServiceUsageTypeJson.VOICE_SMS ||
                    isUsageInWidgetSettings(WidgetIndicator.INTERNET_ROAMING) && it.serviceType == ServiceUsageTypeJson.ROAMING_DATA ||
                    isUsageInWidgetSettings(WidgetIndicator.VOICE_ROAMING) && it.serviceType == ServiceUsageTypeJson.ROAMING_VOICE)
                else -> false
            }
        }
    }

    fun formatNewWidgetDate(date: Date): String {
        return if (languageService.isCzech) {
            newWidgetDateFormatCs.format(date)
        } else {
            newWidgetDateFormatEn.format(date)
        }
    }

    fun getFirstManualRefreshTimestamp(): Long {
        return getSharedPreferences().getLong(PREFS_FIRST_MANUAL_REFRESH_TIMESTAMP, 0L)
    }

    fun getManualRefreshAttemptsCount(): Int {
        return getSharedPreferences().getInt(PREFS_MANUAL_REFRESH_ATTEMPTS_COUNT, 0)
    }

    fun getManualRefreshAttemptsLimit(): Int {
        return getSharedPreferences().getInt(PREFS_MANUAL_REFRESH_ATTEMPTS_LIMIT, DEFAULT_MANUAL_REFRESH_ATTEMPTS_LIMIT)
    }

    fun getSkin(): Int {
        return getSharedPreferences().getInt(PREF_SKIN_KEY, SKIN_LIGHT)
    }

    /**
     * Delegates to the application, which supplies the localized text for the resource id with the
     * given format arguments.
     */
    fun getSystemLocaleString(resId: Int, vararg params: Any): String {
        return application.getLocalizedString(resId, *params)
    }

    /**
     * Blocks the calling thread with runBlocking while it reads the first value from each store
     * flow. With no parsable service number it returns an info with no data at all. Store failures
     * are reported to Crashlytics and fall back to the stored subscription data only.
     * loadWidgetSubscriptionData runs outside the try, so its failures propagate to the caller.
     */
    fun getWidgetInfo(): WidgetInfo = runBlocking {
        val serviceNumber = ServiceNumberParser.parse(persistence.getServiceNumber()) ?:
        return@runBlocking WidgetInfo(application, null, null, null, 0, 0)

        val subscriptionData = loadWidgetSubscriptionData()

        try {

            val serviceUsageQuery = ServiceUsageQuery(serviceNumber)
            val serviceUsageStoreCachedFlow = stores.serviceUsageStore.get(serviceUsageQuery)
            val serviceUsageStoreCached = serviceUsageStoreCachedFlow.first()

            val subscriptionQuery = SubscriptionQuery(serviceNumber)
            val subscriptionStoreCachedFlow = stores.creditInfoStore.get(subscriptionQuery)
            val subscriptionStoreCached = subscriptionStoreCachedFlow.first()

            val serviceUsages: List<ServiceUsageJson>? = serviceUsageStoreCached?.data?.serviceUsages

            val serviceUsagesTimestamp: Long = serviceUsageStoreCached?.timestamp ?: 0
            // 0 means no cached entry exists; 1 marks an entry that has no validity value.
            val serviceUsagesCacheValidity: Long = if (serviceUsageStoreCached != null) {
                serviceUsageStoreCached.data?.cacheValidity ?: 1
            } else {
                0
            }

            return@runBlocking WidgetInfo(application, subscriptionData, subscriptionStoreCached,
                serviceUsages, serviceUsagesTimestamp, serviceUsagesCacheValidity)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return@runBlocking WidgetInfo(application, subscriptionData, null, null, 0, 0)
    }

    fun getWidgetLoginRequestTimestamp(): Long {
        return getSharedPreferences().getLong(PREFS_WIDGET_LOGIN_REQUEST_TIMESTAMP, 0L)
    }

    fun getWidgetRoleId(): String? {
        return persistence.getRoleId()
    }

    fun getWidgetServiceNumber(): String? {
        return persistence.getServiceNumber()
    }

    /**
     * A ClassCastException means the key holds a value that is not a string, so the key is
     * removed. Any missing or unparsable value yields an empty set. Each call returns a new
     * mutable set, which setUsageInWidgetSettings changes and writes back.
     */
    fun getWidgetSettings(): EnumSet<WidgetIndicator> {
        val preferences = try {
            getPersonalSharedPreferences()?.getString(PREF_WIDGET_SETTINGS, null)

        } catch (ex: ClassCastException) {
            getPersonalSharedPreferences()?.edit()?.remove(PREF_WIDGET_SETTINGS)?.apply()
            null
        }

        if (preferences != null) {
            return try {
                moshi.adapter<List<WidgetIndicator>>(Types.newParameterizedType(List::class.java, WidgetIndicator::class.java))
                    .fromJson(preferences)?.let {
                        EnumSet.noneOf(WidgetIndicator::class.java)?.apply { this.addAll(it) }
                    } ?: EnumSet.noneOf<WidgetIndicator>(WidgetIndicator::class.java)

            } catch (ex: Exception) {
                // ignore
                EnumSet.noneOf<WidgetIndicator>(WidgetIndicator::class.java)
            }
        }

        return EnumSet.noneOf<WidgetIndicator>(WidgetIndicator::class.java)
    }

    fun getWidgetsCount(): Int = getWidgetsCount(application)

    /**
     * Does nothing when no widget is placed or the state is USAGE_UNAVAILABLE. INIT moves to
     * LOADED or NO_USAGES once data exists, and to REFRESHING only when nothing is processing.
     * LOADED falls back to INIT when its data is gone, and refreshes expired data while online.
     * NO_CONNECTION returns to INIT once the network is back and the server error timeout has
     * passed. NO_LOGIN only clears the server error time.
     */
    fun handlePersistentWidgetState(persistentState: State?) {

        if (getWidgetsCount() == 0) {
            return
        }

        val currentState = persistentState ?: loadPersistentState()

        if (currentState == State.USAGE_UNAVAILABLE) {
            return
        }

        var newState: State? = null

        val processingState = loadProcessingState()
        val widgetInfo = getWidgetInfo()

        when (currentState) {
            State.INIT -> {
                newState = if (widgetInfo.hasData()) {
                    if (widgetInfo.hasUsages()) {
                        State.LOADED
                    } else {
                        State.NO_USAGES
                    }
                } else if (processingState == State.EMPTY){
                    State.REFRESHING
                } else {
                    null
                }
            }
            State.LOADED -> {
                newState = if (!widgetInfo.hasData()) {
                    State.INIT
                } else if (Utils.isNetworkAvailable(application) && widgetInfo.containsExpiredData) {
                    if (processingState == State.EMPTY) {
                        State.REFRESHING
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            State.NO_LOGIN -> {
                clearServerErrorTime()
            }
            State.NO_CONNECTION -> {
                if (Utils.isNetworkAvailable(application)) {
                    if (!isRemainingServerErrorTime()) {
                        newState = State.INIT
                    }
                }
            }
            else -> {
            }
        }

        // Skips a state equal to the current processing state, so a refresh already in progress is
        // not queued a second time.
        if (newState != null && newState != processingState) {
            updateWidgetView(newState)
            if(newState == State.REFRESHING){
                // Passes false for both manual and force, so this automatic refresh uses neither
                // option.
                startRefreshService(false, false)
            }
        }
    }

    fun init() {
        eventBus.register(this)
    }

    fun initWidgetSettings(isPrepaid: Boolean) {
        if (getWidgetSettings().isEmpty()) {
            val defaultWidgets = if (isPrepaid) defaultWidgetIndicatorsPrepaid else defaultWidgetIndicatorsPostpaid

            setWidgetSettings(defaultWidgets)
        }
    }

    /**
     * A setting counts as checked only when it is one of the rows for the account type and is also
     * enabled. If the account type is not yet known, this returns true.
     */
    fun isCheckedInWidgetSettings(setting: WidgetIndicator): Boolean {
        getWidgetSettingsRows()?.let {
            return it.any { it == setting } && isUsageInWidgetSettings(setting)
        }
        return true
    }

    fun isLogged(): Boolean {
        val loginMsisdn = persistence.getUserId()
        val customerId = persistence.getCustomerId()
        val isLoggedIn = persistence.isLoggedIn()

        return isLoggedIn && !loginMsisdn.isNullOrEmpty() && !customerId.isNullOrEmpty()
    }

    /**
     * Example: an error recorded at T with a 2 hour timeout returns true until T plus 2 hours.
     */
    fun isRemainingServerErrorTime(): Boolean {
        val serverErrorTime = getSharedPreferences().getLong(PREF_SERVER_ERROR_TIME, -1)
        val errorTimeout = getErrorTimeout()

        if (serverErrorTime > 0 && serverErrorTime + errorTimeout > System.currentTimeMillis()) {
            return true
        }
        return false
    }

    /**
     * With no recorded last activity, the expiry time is the session timeout after the epoch, so
     * the session always counts as expired.
     */
    fun isSessionExpired(): Boolean {
        val sessionTimeout = persistence.getSessionTimeout() ?: defaultSessionTimeout
        val lastActivityTime = persistence.getLastActivityTime() ?: 0L
        val sessionExpireTime = lastActivityTime + sessionTimeout
        return sessionExpireTime < System.currentTimeMillis()
    }

    fun isUsageInWidgetSettings(setting: WidgetIndicator): Boolean {
        return getWidgetSettings().contains(setting)
    }

    /**
     * States are stored as ordinals, so reordering or removing State constants changes how
     * existing saved values are read.
     */
    fun loadPersistentState(): State {
        val index = getSharedPreferences().getInt(PREF_STATE_KEY, State.INIT.ordinal)
        return State.values()[index]
    }

    fun loadProcessingState(): State {
        val index = getSharedPreferences().getInt(PREF_PROCESSING_STATE_KEY, State.EMPTY.ordinal)
        return State.values()[index]
    }

    suspend fun loadWidgetAuthenticationResult(): AuthenticationResultJson? {
        return moshiFileHierarchicalStorage.load(
            AuthenticationResultJson::class.java, WIDGET_AUTHENTICATION_RESULT_STORAGE_KEY)
    }

    suspend fun loadWidgetSubscriptionData(): LoginResponseJson? {
        return moshiFileHierarchicalStorage.load(
            LoginResponseJson::class.java, WIDGET_SUBSCRIPTION_DATA_STORAGE_KEY)
    }

    /**
     * Only leaves NO_LOGIN; any other stored state is kept.
     */
    fun loginWidget() {
        if (loadPersistentState() == State.NO_LOGIN) {
            updateWidgetView(State.INIT)
        }
    }

    fun logoutWidget() {
        if (loadPersistentState() != State.NO_LOGIN) {
            updateWidgetView(State.NO_LOGIN)
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // The personal login's display settings take precedence over those of the plain login
        // response. When neither exists, the stored limit stays unchanged.
        val status = event.personalLoginResponse?.subscriptionData?.displaySettings?:event.loginResponse?.displaySettings
        if (status!=null){
            setManualRefreshAttemptsLimit(status.widgetManualRefreshCount?: DEFAULT_MANUAL_REFRESH_ATTEMPTS_LIMIT)
        }

        // Decides whether the widget must be set up again after this login, and updates the stored
        // service number and role as a side effect.
        val doSetupWidget = when (event.loginType) {
            OutageType.MSISDN_LOGIN -> {
                if (event.loginResponse != null) {
                    val setupWidget = if (getWidgetServiceNumber() != null) {
                        // Set widget only for active JZS
                        if (event.loginResponse!!.subscriptions.any {it.msisdn == getWidgetServiceNumber()}) {
                            false
                        } else {
                            // If there is no active JZS, set widget to another valid one
                            setWidgetServiceNumber(sessionService.currentMsisdn()?.getOriginalString())
                            true
                        }
                    } else {
                        setWidgetServiceNumber(sessionService.currentMsisdn()?.getOriginalString())
                        true
                    }

                    // An MSISDN login always clears the stored role, whatever number was chosen
                    // above.
                    setWidgetRoleId(null)
                    setupWidget
                } else {
                    false
                }
            }
            OutageType.EMAIL_LOGIN -> {
                val loginSuccessful = event.success ?: false
                if (loginSuccessful) {
                    setWidgetServiceNumber(sessionService.currentMsisdn()?.getOriginalString())
                    val loginResult = event.personalLoginResponse
                    val authenticationResult = loginResult?.authenticationResult

                    // An existing role is kept, so only the first email login sets it.
                    if (getWidgetRoleId() == null) {
                        setWidgetRoleId(authenticationResult?.loggedRole)
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        if (doSetupWidget) {
            val subscriptionData = event.personalLoginResponse?.subscriptionData ?: event.loginResponse

            // Uses the subscription that matches the widget's number. When none matches, the
            // account type is unknown and no default indicators are written.
            val isPrepaid = subscriptionData?.subscriptions?.firstOrNull { it.msisdn == getWidgetServiceNumber() }?.isPrepaid
            if (isPrepaid != null) {
                initWidgetSettings(isPrepaid)
            }

            // The old files and states are removed before INIT is shown, so the refresh that
            // follows starts from empty widget data.
            launch {
                removeWidgetSubscriptionData()
                removeWidgetAuthenticationResult()

                clearWidgetState()

                //Reset states and handle widget data
                updateWidgetView(State.INIT)

                //Load data
                startRefreshService(persistence.isWidgetAutoRefreshEnabled(), true)
            }
        }
    }

    /**
     * Clears the widget's identity: user, customer, role and service number. isLogged and
     * getWidgetInfo then report no data. The stored files are removed afterwards in a coroutine.
     */
    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        setWidgetLoginRequestTimestamp(0)

        persistence.setUserId(null)
        persistence.loginMsisdnOrEmail = null
        persistence.setCustomerId(null)
        persistence.setRoleId(null)
        persistence.setServiceNumber(null)

        launch {
            removeWidgetAuthenticationResult()
            removeWidgetSubscriptionData()
        }
    }

    /**
     * Sorts ascending by getWidgetItemPriority; the sort is stable, so items with equal priority
     * keep their input order.
     */
    fun orderWidgetItems(items: List<WidgetItemInfo>): List<WidgetItemInfo> {
        return items.sortedWith(Comparator { p1, p2 ->
            Integer.compare(getWidgetItemPriority(p1), getWidgetItemPriority(p2))
        }).toList()
    }

    suspend fun removeWidgetAuthenticationResult() {
        moshiFileHierarchicalStorage.remove(WIDGET_AUTHENTICATION_RESULT_STORAGE_KEY)
    }

    suspend fun removeWidgetSubscriptionData() {
        moshiFileHierarchicalStorage.remove(WIDGET_SUBSCRIPTION_DATA_STORAGE_KEY)
    }

     /**
      * Setting the timestamp to 0 makes the next counted refresh start a new one-day window in
      * tryIncrementManualRefreshAttemptsCount.
      */
     fun resetManualRefreshCount() {
        getSharedPreferences().edit().apply {
            putInt(PREFS_MANUAL_REFRESH_ATTEMPTS_COUNT, 0)
            apply()
        }
        setFirstManualRefreshTimestamp(0)
    }

    fun savePersistentState(state: State) {
        getSharedPreferences().edit()
            .putInt(PREF_STATE_KEY, state.ordinal)
            .apply()
    }

    fun saveProcessingState(state: State) {
        getSharedPreferences().edit()
            .putInt(PREF_PROCESSING_STATE_KEY, state.ordinal)
            .apply()
    }

    suspend fun saveWidgetAuthenticationResult(authenticationResult: AuthenticationResultJson) {
        moshiFileHierarchicalStorage.save(
            authenticationResult,
            AuthenticationResultJson::class.java,
            WIDGET_AUTHENTICATION_RESULT_STORAGE_KEY)
    }

    suspend fun saveWidgetSubscriptionData(subscriptionData: LoginResponseJson) {
        moshiFileHierarchicalStorage.save(
            subscriptionData,
            LoginResponseJson::class.java,
            WIDGET_SUBSCRIPTION_DATA_STORAGE_KEY)
    }

    fun setFirstManualRefreshTimestamp(timestamp: Long) {
        getSharedPreferences().edit().apply {
            putLong(PREFS_FIRST_MANUAL_REFRESH_TIMESTAMP, timestamp)
            apply()
        }
    }

    fun setManualRefreshAttemptsCount(attemptsCount: Int) {
        getSharedPreferences().edit().apply {
            putInt(PREFS_MANUAL_REFRESH_ATTEMPTS_COUNT, attemptsCount)
            apply()
        }
    }

    fun setManualRefreshAttemptsLimit(limit: Int) {
        getSharedPreferences().edit().apply {
            putInt(PREFS_MANUAL_REFRESH_ATTEMPTS_LIMIT, limit)
            apply()
        }
    }

    /**
     * Stores only the day of the month, which wasRefreshToday compares with.
     */
    fun setRefreshToday() {
        getSharedPreferences()
            .edit()
            .putInt(PREFS_DAY_IN_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            .apply()
    }

    fun setServerErrorTime(time: Long) {
        getSharedPreferences().edit()
            .putLong(PREF_SERVER_ERROR_TIME, time)
            .apply()
    }

    fun setSkin(skin: Int) {
        getSharedPreferences().edit()
            .putInt(PREF_SKIN_KEY, skin)
            .apply()
    }

    /**
     * Changes the set returned by getWidgetSettings and writes it back. With no user id the change
     * is lost.
     */
    fun setUsageInWidgetSettings(setting: WidgetIndicator, active: Boolean) {
        getWidgetSettings().also {
            if (active) {
                it.add(setting)
            } else {
                it.remove(setting)
            }
        }.let {
            setWidgetSettings(it)
        }
    }

    fun setWidgetLoginRequestTimestamp(timestamp: Long) {
        getSharedPreferences().edit().apply {
            putLong(PREFS_WIDGET_LOGIN_REQUEST_TIMESTAMP, timestamp)
            apply()
        }
    }

    fun setWidgetRoleId(value: String?) {
        persistence.setRoleId(value)
    }

    fun setWidgetServiceNumber(value: String?) {
        persistence.setServiceNumber(value)
    }

    /**
     * Queues work for AppWidgetUpdateService with the manualRefresh and force extras, but only
     * when at least one widget is placed.
     */
    fun startRefreshService(isManualRefresh: Boolean, forceRefresh: Boolean) {
        if (getWidgetsCount() == 0) {
            return
        }

        Intent(application, AppWidgetUpdateService::class.java).apply {
            putExtras(bundleOf("manualRefresh" to isManualRefresh,
                "force" to forceRefresh))
            AppWidgetUpdateService.enqueueWork(application, this)
        }
    }

    /**
     * Counts a refresh only when canRefreshManually allows it. The first counted refresh after a
     * reset stamps the start of the one-day window.
     */
    fun tryIncrementManualRefreshAttemptsCount(): Boolean {
        if (canRefreshManually()) {
            val refreshCount = getManualRefreshAttemptsCount()
            setManualRefreshAttemptsCount(refreshCount + 1)

            if (getFirstManualRefreshTimestamp() == 0L) {
                setFirstManualRefreshTimestamp(System.currentTimeMillis())
            }
            return true
        }

        return false
    }

    /**
     * The session's current number must match the user id from persistence, once parsed into the
     * same number type.
     */
    fun updateAllowed(): Boolean {
        return persistence.isLoggedIn()
            && sessionService.sessionState().isActive
            && sessionService.currentMsisdn() == ServiceNumberParser.parse(persistence.getUserId())
    }

    /**
     * Persistent states also clear the processing state, so a finished refresh no longer shows.
     * NO_CONNECTION is stored as persistent only when there is no cached data to display. Every
     * path then redraws all the widgets.
     */
    fun updateWidgetView(state: State) {

        val message = "State changed to $state.\n${Log.getStackTraceString(Exception())}"

        if (isPersistentState(state) || (state == State.NO_CONNECTION && !getWidgetInfo().hasData())) {
            savePersistentState(state)
            clearProcessingState()
        } else {
            saveProcessingState(state)
        }

        updateWidgets()
    }

    /**
     * Each provider size is updated on its own, so a failure for one size still lets the others
     * redraw.
     */
    fun updateWidgets() {

        try {
            sendWidgetUpdateBroadcast(AppWidgetLargeProvider::class.java)
        } catch (e: Exception) {
            // ignore
        }

        try {
            sendWidgetUpdateBroadcast(AppWidgetMediumProvider::class.java)
        } catch (e: Exception) {
            // ignore
        }

        try {
            sendWidgetUpdateBroadcast(AppWidgetSmallProvider::class.java)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * The default of -1 never matches a real day, so this is false until setRefreshToday has run.
     */
    fun wasRefreshToday(): Boolean {
        val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        return dayOfMonth == getSharedPreferences().getInt(PREFS_DAY_IN_MONTH, -1)
    }

    /**
     * Ordinals of these values are saved in preferences, so their order is part of the stored
     * format.
     */
    enum class State {
        INIT,
        LOADED,

        NO_LOGIN,
        NO_USAGES,

        REFRESHING,
        NO_CONNECTION,
        EMPTY,

        USAGE_UNAVAILABLE
    }
}
