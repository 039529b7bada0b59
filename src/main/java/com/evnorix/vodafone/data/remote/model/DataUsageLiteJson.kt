/*
 * Moshi-mapped data usage summary with an optional usage limit and total usage, the unit they are
 * measured in, and optional subscription start and end times.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class DataUsageLiteJson(

    @Json(name = "fupLimit") val fupLimit: Double? = null,
    @Json(name = "totalUsage") val totalUsage: Double? = null,
    @Json(name = "measureUnit") val measureUnit: UnitOfMeasurementJson = UnitOfMeasurementJson.UNKNOWN,
    @Json(name = "subscriptionStartDate") val subscriptionStartDate: DateTime? = null,
    @Json(name = "subscriptionEndDate") val subscriptionEndDate: DateTime? = null

)
