/*
 * Derives a spec's duration and its unit, each preferring period fields over service fields, and
 * looks up a unit bucket by usage type.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.ProductSpecJson
import com.evnorix.vodafone.data.remote.model.UnitBucketJson
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import com.evnorix.vodafone.data.remote.model.UsageTypeJson

/**
 * The fallbacks are independent of durationMeasure's, so the number and the unit can come from
 * different fields; with both durations null the result is 0.
 */
val ProductSpecJson.duration: Int
    get() = periodDuration ?: serviceDuration ?: 0

val ProductSpecJson.durationMeasure: UnitOfMeasurementJson?
    get() = periodDurationMeasure ?: serviceDurationMeasure

fun ProductSpecJson.getUnitBucket(usageType: UsageTypeJson): UnitBucketJson? {
    return unitBuckets?.getByUsageType(usageType)
}
