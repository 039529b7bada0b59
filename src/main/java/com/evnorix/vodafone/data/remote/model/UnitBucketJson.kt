/*
 * Describes a bucket of units read from JSON: the usage types it covers, its size and measure
 * unit, charging schema, bucket type and price. Size and price default to 0.0 when absent rather
 * than null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class UnitBucketJson(
    @Json(name = "usageTypes")
    val usageTypes: List<UsageTypeJson>? = null,
    @Json(name = "size")
    val size: Double = 0.0,
    @Json(name = "measureUnit")
    val measureUnit: UnitOfMeasurementJson? = null,
    @Json(name = "chargingSchema")
    val chargingSchema: ChargingSchemaJson? = null,
    @Json(name = "bucketType")
    val bucketType: BucketTypeJson? = null,
    @Json(name = "price")
    val price: Double = 0.0
) : Serializable
