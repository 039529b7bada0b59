/*
 * Describes usage of one service: unit prices, per-product usages, remaining extra units and
 * localized alert strings. Each is nullable and null when missing. sharedData is a nullable
 * Boolean, so callers must tell an absent value apart from false.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceUsageJson(

    @Json(name = "service")
    val service: ServiceUsageTypeJson? = null,

    @Json(name = "unitPrices")
    val unitPrices: List<UnitPriceJson>? = null,

    @Json(name = "productUsages")
    val productUsages: List<ProductUsageJson>? = null,

    @Json(name = "remainingExtraUnits")
    val remainingExtraUnits: Double? = null,

    @Json(name = "sharedData")
    val sharedData: Boolean? = null,

    @Json(name = "displayAlert")
    val displayAlert: List<LocalizationStringJson>? = null

)
