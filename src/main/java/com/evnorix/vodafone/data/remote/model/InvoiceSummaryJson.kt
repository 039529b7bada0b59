/*
 * Moshi-mapped invoice summary with language, subscriber count, a VAT-inclusive total and a
 * VAT-exclusive discount, each with its own unit.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so a missing value stays distinct from zero.
 */
@JsonClass(generateAdapter = true)
class InvoiceSummaryJson(
    @Json(name = "language") val language:String?=null,
    @Json(name = "subscriberCount") val subscriberCount:Int?=null,
    @Json(name = "totalPriceWithVAT") val totalPriceWithVat:Double?=null,
    @Json(name = "totalPriceUnit") val totalPriceUnit:String?=null,
    @Json(name = "totalDiscountWithoutVAT") val totalDiscountWithoutVat:Double?=null,
    @Json(name = "totalDiscountUnit") val totalDiscountUnit:String?=null,
)
