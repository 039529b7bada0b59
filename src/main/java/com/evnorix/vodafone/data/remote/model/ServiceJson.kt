package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A service (product) of one of the account's numbers, as the back end lists them. */
@JsonClass(generateAdapter = true)
class ServiceJson(
    @Json(name = "msisdn") val msisdn: String? = null,
    @Json(name = "productCode") val productCode: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "active") val active: Boolean = false
)
