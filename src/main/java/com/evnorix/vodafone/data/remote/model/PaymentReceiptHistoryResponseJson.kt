/*
 * Receipt list response; the JSON key "paymentReceipt" is singular, though the Kotlin property set
 * after construction is plural.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentReceiptHistoryResponseJson : BaseResponseJson() {
    @Json(name = "paymentReceipt")
    var paymentReceipts: List<PaymentReceiptJson>? = null
}
