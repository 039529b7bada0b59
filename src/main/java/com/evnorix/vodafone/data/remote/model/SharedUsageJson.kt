/*
 * Holds one usage amount: its size, unit, usage type strings, and remaining and used units.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent numeric keys default to 0.0, so a zero cannot be told apart from a missing value.
 */
@JsonClass(generateAdapter = true)
class SharedUsageJson(
    @Json(name = "size")
    var size: Double = 0.0,
    @Json(name = "measureUnit")
    var measureUnit: UnitOfMeasurementJson? = null,
    @Json(name = "usageTypes")
    var usageTypes: List<String>? = null,
    @Json(name = "remainingUnits")
    var remainingUnits: Double = 0.0,
    @Json(name = "usedUnits")
    var usedUnits: Double = 0.0
)
