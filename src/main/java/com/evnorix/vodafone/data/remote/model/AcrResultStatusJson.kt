/*
 * Maps the "error" and "success" status strings to enum constants, with ERROR carrying
 * FallbackEnumValue.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

enum class AcrResultStatusJson {

    @FallbackEnumValue
    @Json(name = "error")
    ERROR,

    @Json(name = "success")
    SUCCESS
}
