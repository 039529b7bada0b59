/*
 * Two-value payment outcome decoded by a non-generated enum adapter; FAILURE is the only constant
 * carrying the FallbackEnumValue annotation.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class PaymentStatusJson {
    @FallbackEnumValue @Json(name = "FAILURE") FAILURE,
    @Json(name = "SUCCESS") SUCCESS
}
