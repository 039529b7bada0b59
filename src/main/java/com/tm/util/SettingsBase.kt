package com.tm.util

import com.tm.message.Reportable
import org.json.JSONObject

/**
 * Base of the settings objects: values by key, read with a default for a missing key, and the
 * JSON form that subclasses save and load.
 */
abstract class SettingsBase : Reportable {

    private val values = HashMap<String, Any>()

    protected fun put(key: String, value: Int) { values[key] = value }
    protected fun put(key: String, value: Long) { values[key] = value }
    protected fun put(key: String, value: Boolean) { values[key] = value }
    protected fun put(key: String, value: String) { values[key] = value }
    protected fun put(key: String, value: Array<String>) { values[key] = value }

    protected fun get(key: String, default: Int): Int = values[key] as? Int ?: default
    protected fun get(key: String, default: Long): Long = values[key] as? Long ?: default
    protected fun get(key: String, default: Boolean): Boolean = values[key] as? Boolean ?: default
    protected fun get(key: String, default: String): String = values[key] as? String ?: default

    @Suppress("UNCHECKED_CAST")
    protected fun get(key: String, default: Array<String>): Array<String> = values[key] as? Array<String> ?: default

    abstract fun toJSON(): JSONObject

    abstract fun loadFromJSON(data: JSONObject)
}
