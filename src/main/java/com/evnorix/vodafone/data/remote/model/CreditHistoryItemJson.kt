package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * One charge to the prepaid credit (a call, message, data session or service) and its cost.
 * date needs the Date adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
class CreditHistoryItemJson(
    @Json(name = "date") val date: Date? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "amount") val amount: Double? = null
)
