/*
 * Decodes a current-spending entry of the dashboard with Moshi; every value is optional and left
 * null when its key is missing.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * fupLimit and fupSpending are separate nullable numbers, so code that compares them must handle
 * either one being null.
 */
@JsonClass(generateAdapter = true)
class DashboardCurrentSpendingJson(
    @Json(name = "amount")
    val amount: Double? = null,

    @Json(name = "lastRefresh")
    val lastRefresh: Date? = null,

    @Json(name = "fupLimit")
    val fupLimit: Double? = null,

    @Json(name = "fupSpending")
    val fupSpending: Double? = null,

    @Json(name = "isUnlimited")
    val isUnlimited: Boolean? = null,

    @Json(name = "productCode")
    val productCode: String? = null
)
