/*
 * Holds one priced line of an invoice breakdown; unlike most models here, its numbers are non-null
 * primitives.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing numeric key reads as 0 and cannot be told apart from a real zero. An explicit JSON
 * null for these non-null fields makes the generated adapter fail.
 */
@JsonClass(generateAdapter = true)
class InvoiceBreakdownPriceItemJson(
    @Json(name = "categoryId") val categoryId: Long = 0,
    @Json(name = "categoryName") val categoryName: String? = null,
    @Json(name = "eventCount") val eventCount: Int = 0,
    @Json(name = "id") val id: Long = 0,
    @Json(name = "priceUnit") val priceUnit: String? = null,
    @Json(name = "priceWithVAT") val priceWithVat: Double = 0.0,
    @Json(name = "title") val title: String? = null,
    @Json(name = "unitCount") val unitCount: Int = 0
) : Serializable
