/*
 * Holds the SharedPreferences instance that PreferenceDelegate reads. initialize opens the private
 * file named by the app configuration and stamps the time the file was first created.
 */
package com.tm.prefs.local

import android.content.Context
import android.content.SharedPreferences
import com.tm.apis.TimeSource
import com.velverex.configuration.AppConfig
import kotlin.properties.Delegates

/**
 * Internal provider to handle given [AppConfig] and return the selected [SharedPreferences].
 */
object SharedPrefsProvider {

    /**
     * Reading this before initialize or updateSharedPreferences throws IllegalStateException.
     */
    private val sharedPreferencesDelegate = Delegates.notNull<SharedPreferences>()
    internal var sharedPreferences: SharedPreferences by sharedPreferencesDelegate

    @JvmStatic
    fun initialize(context: Context, config: AppConfig) {
        updateSharedPreferences(openPreferences(context, config))
    }

    /**
     * Swapping the instance affects only delegates created afterwards, since each one captures it
     * at construction.
     */
    fun updateSharedPreferences(sharedPreferences: SharedPreferences) {
        this.sharedPreferences = sharedPreferences
    }

    private fun openPreferences(
        context: Context,
        config: AppConfig
    ): SharedPreferences = context.getSharedPreferences(config.prefsName, Context.MODE_PRIVATE).let { sp ->
        // Remember when the preferences file was first created
        if (!sp.contains("KEY_PREF_FILE_INIT_TS")) {
            // Written only when the key is absent, so reopening the file keeps the original
            // timestamp.
            sp.edit()
                .putLong("KEY_PREF_FILE_INIT_TS", TimeSource.now())
                .apply()
        }
        sp
    }
}
