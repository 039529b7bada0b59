package com.tm.prefs.local

import java.util.UUID

/**
 * The user identifier of this installation. It is made on first read and dropped by [reset]
 * (after an opt-out reached the server), so the next read makes a new one.
 */
object UserPrefs {

    private const val KEY_USER_ID = "KEY_USER_ID"

    @JvmStatic
    val userId: String
        get() {
            val prefs = SharedPrefsProvider.sharedPreferences
            return prefs.getString(KEY_USER_ID, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_USER_ID, it).apply()
            }
        }

    @JvmStatic
    fun reset() {
        SharedPrefsProvider.sharedPreferences.edit().remove(KEY_USER_ID).apply()
    }
}
