package com.tm.prefs.local

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.tm.monitoring.Monitor

/**
 * Helper class for shared preferences that utilize [editor].
 *
 * All call to an editor must be done within the [PrefsEditor] instance.
 * The editor can be applied to the intend source by applying [apply]
 */
@SuppressLint("CommitPrefEdits")
class PrefsEditor {

    private val preferences: SharedPreferences = getSharedPreferences()
    /**
     * One editor per instance. Every put and remove accumulates here, and nothing is stored until
     * apply().
     */
    private val editor: SharedPreferences.Editor = preferences.edit()
    
    /**
     * Writes [value] to the referenced [key] intend.
     */
    fun putInt(key: String?, value: Int): PrefsEditor {
        // A null or empty key skips the write and is logged rather than thrown, so chained calls
        // keep going.
        if (key != null && key.isNotEmpty()) {
            editor.putInt(key, value)
        } else {
            reportMissingKey(key, value)
        }
        return this
    }
    
    /**
     * Writes [value] to the referenced [key] intend.
     */
    fun putLong(key: String?, value: Long): PrefsEditor {
        if (key != null && key.isNotEmpty()) {
            editor.putLong(key, value)
        } else {
            reportMissingKey(key, value)
        }
        return this
    }
    
    /**
     * Writes [value] to the referenced [key] intend.
     */
    fun putFloat(key: String?, value: Float): PrefsEditor {
        if (key != null && key.isNotEmpty()) {
            editor.putFloat(key, value)
        } else {
            reportMissingKey(key, value)
        }
        return this
    }
    
    /**
     * Writes [value] to the referenced [key] intend.
     */
    fun putString(key: String?, value: String?): PrefsEditor {
        if (key != null && key.isNotEmpty()) {
            // With SharedPreferences, a null value acts like remove(key).
            editor.putString(key, value)
        } else {
            reportMissingKey(key, value)
        }
        return this
    }
    
    /**
     * Writes [value] to the referenced [key] intend.
     */
    fun putBoolean(key: String?, value: Boolean): PrefsEditor {
        if (key != null && key.isNotEmpty()) {
            editor.putBoolean(key, value)
        } else {
            reportMissingKey(key, value)
        }
        return this
    }
    
    /**
     * Removes and entry from the preferences defined by the intend [key].
     */
    fun removeKey(key: String?): PrefsEditor {
        if (key != null && key.isNotEmpty()) {
            editor.remove(key)
        } else {
            // There is no value to report, so a new Any() fills that field of the log message.
            reportMissingKey(key, Any())
        }
        return this
    }
    
    /**
     * Applies all changes that were made before to the target [SharedPreferences].
     */
    fun apply() {
        // Memory is updated at once and the disk write is asynchronous; no success result is
        // returned.
        editor.apply()
    }
    
    private fun reportMissingKey(key: String?, value: Any?) {
        // The message includes the key and the value, so both end up in the exception log.
        Monitor.logException(NullPointerException("key or value have to be referenced - key: $key value: $value editor: $editor"))
    }
}
