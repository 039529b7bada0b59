package com.tm.prefs.local

import android.util.Base64
import com.tm.monitoring.Monitor

/**
 * Utility class to provide base64 encode/decode helper functions.
 */
internal object Base64Codec {

    /**
     * Takes a Base64 encoded UTF-8 [value] string and returns the plain string value.
     *
     * @param value A Base64 encoded UTF-8 string
     * @return Plain string from Base64 decoded parameter.
     */
    @JvmStatic
    fun decodeBase64(value: String): String = try {
        // NO_WRAP expects no line breaks. Invalid Base64 throws IllegalArgumentException, and the
        // input is then returned as is, so a value not stored as Base64 still reads back.
        Base64.decode(value.toByteArray(), Base64.NO_WRAP).toString(charset = Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        Monitor.logException(e)
        value
    }

    /**
     * Returns the Base64 encoded value of the passed parameter object.
     *
     * @param value String to be Base64 encoded.
     * @return Base64 encoded string.
     */
    @JvmStatic
    fun encodeBase64(value: String): String {
        try {
            // Both directions use UTF-8, which is toByteArray's default.
            return Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            Monitor.logException(e)
        }
        return value
    }

}
