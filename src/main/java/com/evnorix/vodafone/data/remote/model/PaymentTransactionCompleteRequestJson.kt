/*
 * Request that completes a payment; paymentId, externalPaymentId and merchantId share names with
 * PaymentTransactionResponseJson fields, while type is free text.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentTransactionCompleteRequestJson(
    @Json(name = "paymentId") val paymentId: String? = null,
    @Json(name = "externalPaymentId") val externalPaymentId: String? = null,
    @Json(name = "merchantId") val merchantId: String? = null,
    @Json(name = "type") val type: String? = null
)
