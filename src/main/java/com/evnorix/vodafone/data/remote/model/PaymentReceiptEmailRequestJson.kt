/*
 * Request body naming an email address and a payment transaction id; both default to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentReceiptEmailRequestJson(
    @Json(name = "email") val email: String? = null,
    @Json(name = "paymentTransactionId") val paymentTransactionId: String? = null
)
