/*
 * Payment start response holding a URL and three payment identifiers; it also implements
 * java.io.Serializable, so its String fields can pass through Java serialization.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class PaymentTransactionResponseJson(
    @Json(name = "url") val url: String? = null,
    @Json(name = "externalPaymentId") val externalPaymentId: String? = null,
    @Json(name = "paymentId") val paymentId: String? = null,
    @Json(name = "merchantId") val merchantId: String? = null
) : BaseResponseJson(), Serializable
