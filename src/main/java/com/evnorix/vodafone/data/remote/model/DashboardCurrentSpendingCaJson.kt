/*
 * Models the spending breakdown of a dashboard response for Moshi, where each amount, the refresh
 * time and the prorating flag default to null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nothing here ties balanceTotalAmount to the fee, recurring, non-recurring and usage amounts, so
 * callers cannot rely on the parts adding up to the total.
 */
@JsonClass(generateAdapter = true)
class DashboardCurrentSpendingCaJson(
    @Json(name = "balanceTotalAmount")
    val balanceTotalAmount: Double? = null,

    @Json(name = "balanceLastRefresh")
    val balanceLastRefresh: Date? = null,

    @Json(name = "baLevelFeesAmount")
    val baLevelFeesAmount: Double? = null,

    @Json(name = "balanceRecurringChargeAmount")
    val balanceRecurringChargeAmount: Double? = null,

    @Json(name = "balanceNonRecurringChargeAmount")
    val balanceNonRecurringChargeAmount: Double? = null,

    @Json(name = "balanceTotalUsageAmount")
    val balanceTotalUsageAmount: Double? = null,

    @Json(name = "prorating")
    val prorating: Boolean? = null
)
