package com.tm.prefs.local

/**
 * The SDK's own settings in the preferences chosen by [SharedPrefsProvider]: opt-in state, stored
 * versions, display state, trace time and a few values kept for observers.
 */
object LocalPrefs {

    private val prefs get() = SharedPrefsProvider.sharedPreferences

    /** Stored opt-in state: 1 = in, 0 = out, -1 = never chosen. */
    @JvmStatic
    fun optIn(): Boolean? = when (prefs.getInt("KEY_OPT_IN", -1)) {
        1 -> true
        0 -> false
        else -> null
    }

    @JvmStatic
    fun setOptInState(state: Int) = prefs.edit().putInt("KEY_OPT_IN", state).apply()

    /** Time of the last opt-in message, -1 when none is pending. */
    @JvmStatic
    fun optTimestamp(): Long = prefs.getLong("KEY_OPT_TS", -1L)

    @JvmStatic
    fun setOptTimestamp(ts: Long) = prefs.edit().putLong("KEY_OPT_TS", ts).apply()

    @JvmStatic
    fun getUserId(): String? = UserPrefs.userId

    @JvmStatic
    fun getInstalledVersionCode(): Int = prefs.getInt("KEY_INSTALLED_VC", 0)

    @JvmStatic
    fun setInstalledVersionCode(versionCode: Int) = prefs.edit().putInt("KEY_INSTALLED_VC", versionCode).apply()

    @JvmStatic
    fun getSdkVersionCode(): Int = prefs.getInt("KEY_SDK_VC", 0)

    @JvmStatic
    fun getSdkVersionName(): String = prefs.getString("KEY_SDK_VN", "") ?: ""

    @JvmStatic
    fun setSdkVersion(versionCode: Int, versionName: String?) =
        prefs.edit().putInt("KEY_SDK_VC", versionCode).putString("KEY_SDK_VN", versionName ?: "").apply()

    @JvmStatic
    fun getDisplayState(): Int = prefs.getInt("KEY_DISPLAY_STATE", -1)

    @JvmStatic
    fun setDisplayState(state: Int) = prefs.edit().putInt("KEY_DISPLAY_STATE", state).apply()

    @JvmStatic
    fun getLastTraceTime(): Long = prefs.getLong("KEY_LAST_TRACE_TS", 0L)

    @JvmStatic
    fun setLastTraceTime(ts: Long) = prefs.edit().putLong("KEY_LAST_TRACE_TS", ts).apply()

    @JvmStatic
    fun getPrebootCount(): Int = prefs.getInt("KEY_PREBOOT_COUNT", 0)

    @JvmStatic
    fun setPrebootCount(count: Int) = prefs.edit().putInt("KEY_PREBOOT_COUNT", count).apply()

    @JvmStatic
    fun isHeartbeatEnabled(): Boolean = prefs.getBoolean("KEY_HEARTBEAT", false)

    @JvmStatic
    fun setHeartbeatEnabled(enabled: Boolean) = prefs.edit().putBoolean("KEY_HEARTBEAT", enabled).apply()

    @JvmStatic
    fun getKnownInterfaces(): String? = prefs.getString("KEY_KNOWN_IFACES", null)

    @JvmStatic
    fun setKnownInterfaces(interfaces: String) = prefs.edit().putString("KEY_KNOWN_IFACES", interfaces).apply()

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
