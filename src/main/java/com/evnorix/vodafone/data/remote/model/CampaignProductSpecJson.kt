/*
 * Describes a campaign's product: code and type, period duration and its measure, localized
 * display names, service family levels and unit buckets.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two lists stay null rather than empty when absent, and periodDuration defaults to 0.0.
 */
@JsonClass(generateAdapter = true)
class CampaignProductSpecJson(
    @Json(name = "productCode") val productCode: String? = null,
    @Json(name = "productType") val productType: String? = null,
    @Json(name = "periodDuration") val periodDuration: Double = 0.0,
    @Json(name = "periodDurationMeasure") val periodDurationMeasure: String? = null,
    @Json(name = "displayName") val displayName: List<LocalizationStringJson>? = null,
    @Json(name = "serviceFamily") val serviceFamily: ServiceFamilyJson? = null,
    @Json(name = "serviceSubFamily") val serviceSubFamily: String? = null,
    @Json(name = "serviceSubSubFamily") val serviceSubSubFamily: String? = null,
    @Json(name = "unitBuckets") val unitBuckets: List<UnitBucketJson>? = null
)
