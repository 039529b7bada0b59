/*
 * Describes one product's specification as decoded from JSON by a Moshi-generated adapter. It
 * carries the product code and type, period and service durations with their units, and localized
 * display names. It also holds the family classification, unit and period price lists, unit
 * buckets and a default flag. Every property is nullable, so a missing key leaves a value in place
 * instead of failing the parse.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * In the generated adapter, the non-null defaults apply only when the key is absent: UNKNOWN for
 * serviceDurationMeasure and OTHER for both family fields. An explicit JSON null still stores
 * null, while periodDurationMeasure has no default and stays null when missing.
 */
@JsonClass(generateAdapter = true)
class ProductSpecJson(
    @Json(name = "productCode")
    val productCode: String? = null,
    @Json(name = "productType")
    val productType: ProductTypeJson? = null,
    @Json(name = "periodDuration")
    val periodDuration: Int? = null,
    @Json(name = "periodDurationMeasure")
    val periodDurationMeasure: UnitOfMeasurementJson? = null,
    @Json(name = "serviceDuration")
    val serviceDuration: Int? = null,
    @Json(name = "serviceDurationMeasure")
    val serviceDurationMeasure: UnitOfMeasurementJson? = UnitOfMeasurementJson.UNKNOWN,
    @Json(name = "displayName")
    val displayName: List<LocalizationStringJson>? = null,
    @Json(name = "serviceFamily")
    val serviceFamily: ServiceFamilyJson? = ServiceFamilyJson.OTHER,
    @Json(name = "serviceSubFamily")
    val serviceSubFamily: ServiceSubFamilyJson? = ServiceSubFamilyJson.OTHER,
    @Json(name = "serviceSubSubFamily")
    val serviceSubSubFamily: String? = null,
    @Json(name = "unitPrices")
    val unitPrices: List<UnitPriceJson>? = null,
    @Json(name = "periodPrices")
    val periodPrices: List<UnitPriceJson>? = null,
    @Json(name = "unitBuckets")
    val unitBuckets: List<UnitBucketJson>? = null,
    @Json(name = "isDefault")
    val isDefault: Boolean? = null
) : Serializable
