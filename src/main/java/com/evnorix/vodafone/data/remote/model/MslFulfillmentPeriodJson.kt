/*
 * Holds one contract period with its dates, msl amount, fulfillment and penalty, and orders
 * periods so that sorting puts the latest start date first.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing amounts become 0.0. compareTo treats a null start date as 0, so undated periods sort
 * last; for example, starts of 2000 and 1000 ms give -1, so the 2000 one comes first.
 */
@JsonClass(generateAdapter = true)
class MslFulfillmentPeriodJson(
    @Json(name = "contractPeriodStartDate")
    val contractPeriodStartDate: Date? = null,
    @Json(name = "contractPeriodEndDate")
    val contractPeriodEndDate: Date? = null,
    @Json(name = "mslAmount")
    val mslAmount: Double = 0.0,
    @Json(name = "mslFulfillment")
    val mslFulfillment: Double = 0.0,
    @Json(name = "penalty")
    val penalty: Double = 0.0
) : Comparable<MslFulfillmentPeriodJson> {
    // Newest period first
    override fun compareTo(other: MslFulfillmentPeriodJson): Int =
        if ((contractPeriodStartDate?.time ?: 0L) > (other.contractPeriodStartDate?.time ?: 0L)) -1
        else if ((contractPeriodStartDate?.time ?: 0L) < (other.contractPeriodStartDate?.time ?: 0L)) 1
        else 0
}
