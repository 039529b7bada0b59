/*
 * Holds a product's usage for one period as decoded from JSON. It carries the product itself, the
 * period start and end as Joda DateTime values, and per-bucket usages. It also holds the usage
 * types without a limit and localized alert and free-credit texts.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Moshi has no built-in adapter for Joda DateTime, so decoding the two period fields relies on one
 * being registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
class ProductUsageJson(
    @Json(name = "product")
    val product: ProductJson? = null,
    @Json(name = "usagePeriodStart")
    val usagePeriodStart: DateTime? = null,
    @Json(name = "usagePeriodEnd")
    val usagePeriodEnd: DateTime? = null,
    @Json(name = "bucketUsages")
    val bucketUsages: List<BucketUsageJson>? = null,
    @Json(name = "unlimitedUsageTypes")
    val unlimitedUsageTypes: List<UsageTypeJson>? = null,
    @Json(name = "displayAlert")
    val displayAlert: List<LocalizationStringJson>? = null,
    @Json(name = "freeCreditDisplayText")
    val freeCreditDisplayText: List<LocalizationStringJson>? = null
)
