/*
 * Describes one usage bucket: size and unit, charging schema, usage types, remaining, rollover and
 * used units, and alert texts.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All numeric fields default to 0.0 when absent, so a missing value reads the same as zero.
 */
@JsonClass(generateAdapter = true)
class BucketUsageJson(
    @Json(name = "size") val size: Double = 0.0,
    @Json(name = "measureUnit") val measureUnit: UnitOfMeasurementJson? = null,
    @Json(name = "chargingSchema") val chargingSchema: String? = null,
    @Json(name = "usageTypes") val usageTypes: List<UsageTypeJson>? = null,
    @Json(name = "remainingUnits") val remainingUnits: Double = 0.0,
    @Json(name = "rolloverUnits") val rolloverUnits: Double = 0.0,
    @Json(name = "usedUnits") val usedUnits: Double = 0.0,
    @Json(name = "displayAlert") val displayAlert: List<LocalizationStringJson>? = null
)
