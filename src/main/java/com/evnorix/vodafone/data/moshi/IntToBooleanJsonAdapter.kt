package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Maps the numbers 1/0 to Boolean for qualified fields.
 */
class IntToBooleanJsonAdapter {

    /**
     * Only 1 gives true.
     */
    @FromJson
    @IntToBooleanJsonAdapterField
    fun fromJson(value: Int): Boolean = value == 1

    @ToJson
    fun toJson(@IntToBooleanJsonAdapterField value: Boolean): Int = if (value) 1 else 0

    /**
     * Moshi matches a Boolean? field apart from a Boolean one; null is written by Moshi itself.
     */
    @ToJson
    fun toJsonBoxed(@IntToBooleanJsonAdapterField value: Boolean?): Int = toJson(value == true)
}
