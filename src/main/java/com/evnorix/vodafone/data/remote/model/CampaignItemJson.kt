/*
 * Describes one campaign offer: the product spec, base and discounted prices with tax, discount
 * percentage and duration, and optional start and end dates.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Missing numbers become 0.0, so an absent discount and no discount look alike.
 */
@JsonClass(generateAdapter = true)
class CampaignItemJson(
    @Json(name = "productSpec") val productSpec: CampaignProductSpecJson? = null,
    @Json(name = "basicPriceWithTax") val basicPriceWithTax: Double = 0.0,
    @Json(name = "discountPercentage") val discountPercentage: Double = 0.0,
    @Json(name = "discountPriceWithTax") val discountPriceWithTax: Double = 0.0,
    @Json(name = "discountDuration") val discountDuration: Double = 0.0,
    @Json(name = "startDate") val startDate: Date? = null,
    @Json(name = "endDate") val endDate: Date? = null
)
