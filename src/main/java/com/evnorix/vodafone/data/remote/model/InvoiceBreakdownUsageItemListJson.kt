/*
 * Moshi-mapped wrapper that holds the usage items of a breakdown section under the JSON key item.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InvoiceBreakdownUsageItemListJson(
    @Json(name = "item")
    val item: List<InvoiceBreakdownUsageItemJson>?=null
) : Serializable
