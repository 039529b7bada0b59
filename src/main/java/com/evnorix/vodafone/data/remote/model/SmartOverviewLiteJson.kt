/*
 * Holds a short spending summary: a total that defaults to 0.0, plus an update time and the
 * tracking period bounds.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * The DateTime fields need a Joda adapter registered with Moshi.
 */
@JsonClass(generateAdapter = true)
class SmartOverviewLiteJson(
    @Json(name = "totalSpending")
    val totalSpending: Double = 0.0,
    @Json(name = "updateDate")
    val updateDate: DateTime? = null,
    @Json(name = "trackingPeriodStart")
    val trackingPeriodStart: DateTime? = null,
    @Json(name = "trackingPeriodEnd")
    val trackingPeriodEnd: DateTime? = null
)
