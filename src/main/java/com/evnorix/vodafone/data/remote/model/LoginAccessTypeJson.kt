/*
 * Enum of login access types sent by the server, with STANDARD marked as the fallback.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoginAccessTypeJson {
    @Json(name = "Temporary")
    TEMPORARY,

    /**
     * STANDARD carries both its own Json name and the fallback marker.
     */
    @Json(name = "Standard")
    @FallbackEnumValue
    STANDARD,

    @Json(name = "OneTime")
    ONETIME
}
