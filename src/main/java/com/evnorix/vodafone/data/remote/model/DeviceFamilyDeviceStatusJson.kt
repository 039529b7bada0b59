/*
 * Device activation states read from JSON strings. The JSON name for ACTIVE is lowercase "active"
 * and is separate from "ACTIVATED".
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeviceFamilyDeviceStatusJson {
    @Json(name = "PENDING") PENDING,
    @Json(name = "ACTIVATED") ACTIVATED,
    @Json(name = "active") ACTIVE,
    @Json(name = "NOT_ACTIVATED") NOT_ACTIVATED,
    /**
     * Carries the FallbackEnumValue annotation and has no JSON name of its own.
     */
    @FallbackEnumValue UNKNOWN
}
