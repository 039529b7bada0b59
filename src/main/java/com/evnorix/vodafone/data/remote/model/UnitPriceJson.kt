/*
 * Describes a price per unit read from JSON, with its usage types, measure unit, charging schema
 * and localized display names. Unlike UnitBucketJson, the amounts here stay null when absent
 * instead of defaulting to 0.0.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class UnitPriceJson(

        @Json(name = "usageTypes")
        val usageTypes: List<UsageTypeJson>? = null,
        @Json(name = "unitAmount")
        val unitAmount: Double? = null,
        @Json(name = "measureUnit")
        val measureUnit: UnitOfMeasurementJson? = null,
        @Json(name = "chargingSchema")
        val chargingSchema: ChargingSchemaJson? = null,
        @Json(name = "price")
        val price: Double? = null,
        @Json(name = "displayName")
        val displayName: List<LocalizationStringJson>? = null) : Serializable
