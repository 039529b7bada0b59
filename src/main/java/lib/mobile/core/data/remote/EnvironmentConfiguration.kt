package lib.mobile.core.data.remote

import android.content.SharedPreferences

/**
 * Which back end the app talks to. The address is a setting, never part of the code: the
 * `backend.url` preference of this install, or else the `backend.url` system property. Null when
 * neither is set.
 */
class EnvironmentConfiguration(private val preferences: SharedPreferences) {

    fun currentEnvironment(): String? =
        preferences.getString(BACKEND_URL, null) ?: System.getProperty(BACKEND_URL)

    companion object {
        const val BACKEND_URL = "backend.url"
        const val PREFERENCES_NAME = "environment"
    }
}
