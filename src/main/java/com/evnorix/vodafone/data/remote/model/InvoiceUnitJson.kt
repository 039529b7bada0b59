/*
 * Enum of measurement units for breakdown usage counts, with NONE marked as the fallback.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InvoiceUnitJson {
    /**
     * NONE has no Json name and is also the default unit in the usage models.
     */
    @FallbackEnumValue
    NONE,

    @Json(name = "EVT")
    EVT,

    @Json(name = "SEC")
    SEC,

    @Json(name = "INFO")
    INFO
}
