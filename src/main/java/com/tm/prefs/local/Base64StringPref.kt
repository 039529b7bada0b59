/*
 * Stores strings Base64-encoded under the preference key and decodes them on read; a stored value
 * that fails to decode is returned as it is.
 */
package com.tm.prefs.local

import kotlin.reflect.KProperty

/**
 * Preference wrapper to handle [String] values as Base 64.
 */
internal class Base64StringPref constructor(key: String, defaultValue: String) : PreferenceDelegate<String>(key, defaultValue) {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // Reads the raw stored text, or the default when the key is absent, before decoding.
        val base64String = super.getValue(thisRef, property)
        return Base64Codec.decodeBase64(base64String)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        val base64Value = Base64Codec.encodeBase64(value)
        super.setValue(thisRef, property, base64Value)
    }
}
