/*
 * Balance record of a subscription with ids, money values as Double, a currency code and a date;
 * every field is optional.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi has no built-in adapter for java.util.Date, so the Moshi instance that reads balanceDate
 * needs one registered. The upper-case key "ASL" is read into asl.
 */
@JsonClass(generateAdapter = true)
class SubscriptionBalanceJson(
    @Json(name = "subscriptionBalanceId") val subscriptionBalanceId: Long? = null,
    @Json(name = "subscriptionId") val subscriptionId: Long? = null,
    @Json(name = "ASL") val asl: Double? = null,
    @Json(name = "flexiCeiling") val flexiCeiling: Double? = null,
    @Json(name = "amount") val amount: Double? = null,
    @Json(name = "currencyCode") val currencyCode: String? = null,
    @Json(name = "balanceDate") val balanceDate: Date? = null
)
