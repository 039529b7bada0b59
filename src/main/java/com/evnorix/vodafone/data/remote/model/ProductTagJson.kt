/*
 * Tags a product: the JSON string "mini-addon" decodes to MINI, and UNKNOWN carries the
 * FallbackEnumValue mark.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductTagJson {
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "mini-addon")
    MINI
}
