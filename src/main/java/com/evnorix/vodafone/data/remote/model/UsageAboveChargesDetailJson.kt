/*
 * Holds amounts per category read from JSON (voice, sms, mms, data, third_party, other, hw_rental
 * and installment), with snake_case keys mapped to camelCase properties. Each amount is null when
 * absent, so a missing category differs from 0.0.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class UsageAboveChargesDetailJson(
        @Json(name = "voice")
        val voice: Double? = null,
        @Json(name = "sms")
        val sms: Double? = null,
        @Json(name = "mms")
        val mms: Double? = null,
        @Json(name = "data")
        val data: Double? = null,
        @Json(name = "third_party")
        val thirdParty: Double? = null,
        @Json(name = "other")
        val other: Double? = null,
        @Json(name = "hw_rental")
        val hwRental: Double? = null,
        @Json(name = "installment")
        val installment: Double? = null)
    : Serializable
