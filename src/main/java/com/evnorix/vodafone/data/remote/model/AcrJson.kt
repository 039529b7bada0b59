/*
 * Moshi model for one ACR entry: a partner id and a token, both null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AcrJson (
        @Json(name = "partnerId") val partnerId: String? = null,
        @Json(name = "token") val token: String? = null
)
