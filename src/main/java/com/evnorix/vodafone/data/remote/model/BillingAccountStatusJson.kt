/*
 * Billing account statuses parsed from JSON, with UNKNOWN marked by FallbackEnumValue as the value
 * used for strings outside the listed names.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BillingAccountStatusJson {
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "ACTIVE")
    ACTIVE,

    @Json(name = "INACTIVE")
    INACTIVE,

    @Json(name = "ANONYMIZED")
    ANONYMIZED,

    @Json(name = "PENDING")
    PENDING;
}
