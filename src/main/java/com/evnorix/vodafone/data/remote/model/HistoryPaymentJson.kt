/*
 * Holds one past payment as Moshi reads it. paymentDate needs a java.util.Date adapter registered
 * with Moshi, and displayName is a nullable list of LocalizationStringJson.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HistoryPaymentJson(
    @Json(name = "paymentDate") val paymentDate: Date? = null,
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "paymentType") val paymentType: String? = null,
    @Json(name = "displayName") val displayName: List<LocalizationStringJson>? = null
)
