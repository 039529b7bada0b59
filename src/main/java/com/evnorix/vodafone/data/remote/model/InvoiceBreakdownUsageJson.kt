/*
 * Moshi-mapped usage section of an invoice breakdown: a titled, ordered group with a hint, total
 * event and unit counts, and a nested per-item usage list.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * It has no price fields, unlike the price section; when keys are absent, unit defaults to NONE
 * and the counts to zero.
 */
@JsonClass(generateAdapter = true)
class InvoiceBreakdownUsageJson(
    @Json(name = "eventCount")
    val eventCount: Int=0,
    @Json(name = "hintId")
    val hintId: String?=null,
    @Json(name = "hintTitle")
    val hintTitle: String?=null,
    @Json(name = "id")
    val id: String?=null,
    @Json(name = "itemList")
    val itemList: InvoiceBreakdownUsageItemListJson?=null,
    @Json(name = "order")
    val order: Int=0,
    @Json(name = "title")
    val title: String?=null,
    @Json(name = "unit")
    val unit: InvoiceUnitJson=InvoiceUnitJson.NONE,
    @Json(name = "unitCount")
    val unitCount: Int=0
) : Serializable
