/*
 * Status response whose status is a mutable property, left null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentStatusResponseJson : BaseResponseJson() {
    @Json(name = "status")
    var status: PaymentStatusJson? = null
}
