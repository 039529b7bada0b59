package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The signed-in customer's personal data with its payer, and the web page where the data is
 * changed (null when the back end names none).
 */
@JsonClass(generateAdapter = true)
class CustomerInfoResponseJson(
    @Json(name = "customer") val customer: CustomerJson? = null,
    @Json(name = "payer") val payer: PayerJson? = null,
    @Json(name = "linkUrl") val linkUrl: String? = null
)
