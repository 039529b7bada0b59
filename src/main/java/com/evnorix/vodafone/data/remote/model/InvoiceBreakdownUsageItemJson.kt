/*
 * Moshi-mapped single usage line inside an invoice breakdown, giving event and unit counts and the
 * unit they are measured in.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is absent, unit defaults to NONE and the id and counts default to zero.
 */
@JsonClass(generateAdapter = true)
class InvoiceBreakdownUsageItemJson(
    @Json(name = "eventCount")
    val eventCount: Int=0,
    @Json(name = "id")
    val id: Long=0L,
    @Json(name = "title")
    val title: String?=null,
    @Json(name = "unit")
    val unit: InvoiceUnitJson=InvoiceUnitJson.NONE,
    @Json(name = "unitCount")
    val unitCount: Int=0
) : Serializable
