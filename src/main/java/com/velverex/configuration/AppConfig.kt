package com.velverex.configuration

import com.tm.permission.FeatureFlags
import com.tm.speedtest.SpeedTestConfig

/**
 * The SDK configuration: the values of a decoded config file, stored by key with the type that
 * [typeMap] registers for that key (see [ConfigParser]), plus the collection switches in
 * [FeatureFlags]. A key that the config does not set reads as its default.
 */
class AppConfig {

    enum class ValueType { STRING, BOOLEAN, INT, LONG, DOUBLE, STRING_ARRAY }

    private val values = HashMap<String, Any>()
    private val featureFlags = FeatureFlags()
    private val stConfig = SpeedTestConfig()

    fun put(key: String, value: String) { values[key] = value }
    fun put(key: String, value: Boolean) { values[key] = value }
    fun put(key: String, value: Int) { values[key] = value }
    fun put(key: String, value: Long) { values[key] = value }
    fun put(key: String, value: Double) { values[key] = value }
    fun put(key: String, value: Array<String>) { values[key] = value }

    private fun string(key: String): String = values[key] as? String ?: ""
    private fun bool(key: String, default: Boolean): Boolean = values[key] as? Boolean ?: default
    private fun int(key: String, default: Int): Int = values[key] as? Int ?: default
    private fun long(key: String, default: Long): Long = values[key] as? Long ?: default

    /** The collection switches; the config's "core.permissions" object is applied to them. */
    fun getFeatureFlags(): FeatureFlags = featureFlags

    /** The speed test settings; the config's "core.st.config" object is applied to them. */
    fun getStConfig(): SpeedTestConfig = stConfig

    /** Id of the config; a remote config replaces this one only when its id is higher. */
    val configId: Long get() = long(KEY_CONFIG_ID, -1L)

    /** Prefix of the SDK versions this config is meant for. */
    val configSDKMatcher: String get() = string(KEY_SDK_MATCHER)

    /** Version name of this SDK build, matched against [configSDKMatcher]. */
    val sdkVersion: String get() = SDK_VERSION_NAME

    fun getVersionName(): String = SDK_VERSION_NAME

    fun getVersionCode(): Int = SDK_VERSION_CODE

    /** Base URL of the collection server, where remote configs ("<id>.cfg") are fetched. */
    val collectionUrl: String get() = string(KEY_COLLECTION_URL)

    /** Base URL where remote task files ("<id>.task") are fetched. */
    fun getFilesDir(): String = string(KEY_FILES_URL)

    /** Name of the SDK's private shared preferences file. */
    val prefsName: String get() = string(KEY_PREFS_NAME).ifEmpty { DEFAULT_PREFS_NAME }

    val isStarted: Boolean get() = bool(KEY_STARTED, false)

    fun isOptInEnabled(): Boolean = bool(KEY_OPT_IN, false)

    fun getWifiIntervalHours(): Int = int(KEY_INTERVAL_WIFI, DEFAULT_INTERVAL_HOURS)

    fun getMobileIntervalHours(): Int = int(KEY_INTERVAL_MOBILE, DEFAULT_INTERVAL_HOURS)

    fun getMaxIntervalHours(): Int = int(KEY_INTERVAL_MAX, DEFAULT_INTERVAL_HOURS)

    fun getSpeedTestServer(): String = string(KEY_SERVER_SPEEDTEST)

    fun getSpeedTestOthersServer(): String = string(KEY_SERVER_SPEEDTEST_OTHERS)

    fun getNetworkQualityServer(): String = string(KEY_SERVER_NETWORK_QUALITY)

    fun getFeedbackPath(): String = string(KEY_FEEDBACK_PATH)

    val traceRouteUrl: String get() = string(KEY_TRACEROUTE_URL)

    val traceRouteTimeout: Int get() = int(KEY_TRACEROUTE_TIMEOUT, DEFAULT_TRACEROUTE_TIMEOUT)

    val isTraceRouteIcmpEnabled: Boolean get() = bool(KEY_TRACEROUTE_ICMP, false)

    val isTraceRouteUdpEnabled: Boolean get() = bool(KEY_TRACEROUTE_UDP, false)

    companion object {
        /**
         * Version of this SDK build. The sources carry no version number of their own, so this
         * build counts from 1.0.0 (code 1000).
         */
        const val SDK_VERSION_NAME = "1.0.0"
        const val SDK_VERSION_CODE = 1000

        const val KEY_CONFIG_ID = "core.config.id"
        const val KEY_SDK_MATCHER = "core.config.sdk"
        const val KEY_COLLECTION_URL = "core.url.collection"
        const val KEY_FILES_URL = "core.url.files"
        const val KEY_PREFS_NAME = "core.prefs.name"
        const val KEY_STARTED = "core.started"
        const val KEY_OPT_IN = "core.optin"
        const val KEY_INTERVAL_WIFI = "core.tx.interval.wifi"
        const val KEY_INTERVAL_MOBILE = "core.tx.interval.mobile"
        const val KEY_INTERVAL_MAX = "core.tx.interval.max"
        const val KEY_SERVER_SPEEDTEST = "core.url.speedtest"
        const val KEY_SERVER_SPEEDTEST_OTHERS = "core.url.speedtest.others"
        const val KEY_SERVER_NETWORK_QUALITY = "core.url.networkquality"
        const val KEY_FEEDBACK_PATH = "core.feedback.path"
        const val KEY_TRACEROUTE_URL = "core.traceroute.url"
        const val KEY_TRACEROUTE_TIMEOUT = "core.traceroute.timeout"
        const val KEY_TRACEROUTE_ICMP = "core.traceroute.icmp"
        const val KEY_TRACEROUTE_UDP = "core.traceroute.udp"

        private const val DEFAULT_PREFS_NAME = "ro_core_prefs"
        private const val DEFAULT_INTERVAL_HOURS = 24
        private const val DEFAULT_TRACEROUTE_TIMEOUT = 30000

        /** The config keys this class reads, each with the type its value is parsed as. */
        @JvmStatic
        val typeMap: Map<String, ValueType> = mapOf(
            KEY_CONFIG_ID to ValueType.LONG,
            KEY_SDK_MATCHER to ValueType.STRING,
            KEY_COLLECTION_URL to ValueType.STRING,
            KEY_FILES_URL to ValueType.STRING,
            KEY_PREFS_NAME to ValueType.STRING,
            KEY_STARTED to ValueType.BOOLEAN,
            KEY_OPT_IN to ValueType.BOOLEAN,
            KEY_INTERVAL_WIFI to ValueType.INT,
            KEY_INTERVAL_MOBILE to ValueType.INT,
            KEY_INTERVAL_MAX to ValueType.INT,
            KEY_SERVER_SPEEDTEST to ValueType.STRING,
            KEY_SERVER_SPEEDTEST_OTHERS to ValueType.STRING,
            KEY_SERVER_NETWORK_QUALITY to ValueType.STRING,
            KEY_FEEDBACK_PATH to ValueType.STRING,
            KEY_TRACEROUTE_URL to ValueType.STRING,
            KEY_TRACEROUTE_TIMEOUT to ValueType.INT,
            KEY_TRACEROUTE_ICMP to ValueType.BOOLEAN,
            KEY_TRACEROUTE_UDP to ValueType.BOOLEAN,
        )
    }
}
