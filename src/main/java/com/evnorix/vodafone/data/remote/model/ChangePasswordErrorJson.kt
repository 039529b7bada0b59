/*
 * Lists the error codes a password change response can carry, each mapped from the identical wire
 * string.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class ChangePasswordErrorJson {

    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "INVALID_NEW_PASSWORD")
    INVALID_NEW_PASSWORD,

    @Json(name = "PASSWORD_TOO_SHORT")
    PASSWORD_TOO_SHORT,

    @Json(name = "PASSWORD_TOO_LONG")
    PASSWORD_TOO_LONG,

    @Json(name = "INVALID_PASSWORD")
    INVALID_PASSWORD,

    @Json(name = "PASSWORD_IS_NOT_NUMERIC")
    PASSWORD_IS_NOT_NUMERIC,

    @Json(name = "PASSWORD_IS_WEAK")
    PASSWORD_IS_WEAK,
}
