/*
 * One bundle product line: service number, nickname, part number, product name and pricing
 * figures.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * convergentDiscount, price and basePrice each fall back to 0.0 when their key is missing.
 */
@JsonClass(generateAdapter = true)
class VirtualBundleProductJson(
    @Json(name = "serviceNumber") val serviceNumber: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "partNumber") val partNumber: String? = null,
    @Json(name = "product") val product: String? = null,
    @Json(name = "convergentDiscount") val convergentDiscount: Double = 0.0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "basePrice") val basePrice: Double = 0.0
)
