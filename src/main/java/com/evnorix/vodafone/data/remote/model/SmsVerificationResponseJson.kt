/*
 * Decoded reply to an SMS verification: a required verified flag and an optional expiry in
 * seconds, on top of the fields of BaseResponseJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SmsVerificationResponseJson(
    @Json(name = "expireAfterSeconds") val expireAfterSeconds: Int? = null,
    @Json(name = "verified") val verified: Boolean
) : BaseResponseJson()
