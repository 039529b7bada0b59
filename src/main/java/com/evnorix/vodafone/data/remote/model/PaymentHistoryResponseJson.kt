/*
 * Carries a response's payment list, which stays null rather than empty when "payments" is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentHistoryResponseJson(
    @Json(name = "payments") val payments: List<HistoryPaymentJson>? = null
) : BaseResponseJson()
