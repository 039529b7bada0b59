/*
 * Maps the JSON section ids data and roaming to constants, with UNKNOWN carrying the
 * FallbackEnumValue mark.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductSectionIdJson {
    @FallbackEnumValue
    UNKNOWN,
    @Json(name = "data")
    DATA,
    @Json(name = "roaming")
    ROAMING
}
