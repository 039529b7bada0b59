/*
 * Lets a property read and write one shared-preferences entry. The typed getter and setter are
 * picked from the runtime type of the default or the new value, so a default of 0L uses getLong
 * and putLong. Any other type throws IllegalArgumentException.
 */
package com.tm.prefs.local

import android.annotation.SuppressLint
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate implementation to provide easy shared preferences access.
 */
internal open class PreferenceDelegate<T>(
        internal val key: String,
        internal val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    /**
     * The instance is captured when the delegate is built, so SharedPrefsProvider must already be
     * initialized. A later updateSharedPreferences does not reach delegates that already exist.
     */
    private val preferences = SharedPrefsProvider.sharedPreferences

    @Suppress("UNCHECKED_CAST")
    private fun <T> readValue(name: String, defaultValue: T): T {
        return with(preferences) {
            val res: Any? = when (defaultValue) {
                is Long -> getLong(name, defaultValue)
                is String -> getString(name, defaultValue)
                is Int -> getInt(name, defaultValue)
                is Boolean -> getBoolean(name, defaultValue)
                is Float -> getFloat(name, defaultValue)
                else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
            }

            // If the entry was stored with another type, the typed getter throws
            // ClassCastException; this cast cannot check T.
            res as T
        }
    }

    @SuppressLint("CommitPrefEdits")
    private fun <T> writeValue(name: String, value: T) {
        with(preferences.edit()) {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
            }.apply()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writeValue(key, value)
}
