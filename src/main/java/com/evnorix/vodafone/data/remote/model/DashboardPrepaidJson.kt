/*
 * Holds prepaid credit and extra credit amounts with their expiry and refresh dates. Moshi ships
 * no built-in Date adapter, so the Moshi instance must have one registered.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardPrepaidJson(
    @Json(name = "creditAmount") val creditAmount: Double? = null,
    @Json(name = "creditExpirationDate") val creditExpirationDate: Date? = null,
    @Json(name = "lastRefreshDate") val lastRefreshDate: Date? = null,
    @Json(name = "extraCreditAmount") val extraCreditAmount: Double? = null,
    @Json(name = "extraCreditExpirationDate") val extraCreditExpirationDate: Date? = null,
)
