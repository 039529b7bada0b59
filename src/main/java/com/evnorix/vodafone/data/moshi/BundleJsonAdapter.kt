package com.evnorix.vodafone.data.moshi

import android.os.Bundle
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps a flat JSON object to an android.os.Bundle and back. Strings, numbers (as Double) and
 * booleans keep their type; JSON null is kept as a null String.
 */
class BundleJsonAdapter {

    @FromJson
    fun fromJson(values: Map<String, @JvmSuppressWildcards Any?>): Bundle = Bundle().apply {
        values.forEach { (key, value) ->
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Double -> putDouble(key, value)
                else -> putString(key, value?.toString())
            }
        }
    }

    @Suppress("DEPRECATION")
    @ToJson
    fun toJson(bundle: Bundle): Map<String, @JvmSuppressWildcards Any?> =
        bundle.keySet().associateWith { bundle.get(it) }
}
