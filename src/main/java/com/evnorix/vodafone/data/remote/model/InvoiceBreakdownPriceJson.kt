/*
 * Moshi-mapped model of one priced section of an invoice breakdown, with title, hint, display
 * order, VAT-inclusive price and its unit, and a nested item list.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is absent, order and price default to zero rather than null.
 */
@JsonClass(generateAdapter = true)
class InvoiceBreakdownPriceJson(
    @Json(name = "hintId")
    val hintId: String?=null,
    @Json(name = "hintTitle")
    val hintTitle: String?=null,
    @Json(name = "id")
    val id: String?=null,
    @Json(name = "itemList")
    val itemList: InvoiceBreakdownPriceItemListJson?=null,
    @Json(name = "order")
    val order: Int=0,
    @Json(name = "priceUnit")
    val priceUnit: String?=null,
    @Json(name = "priceWithVAT")
    val priceWithVat: Double=0.0,
    @Json(name = "title")
    val title: String?=null,
) : Serializable
