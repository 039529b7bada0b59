/*
 * Wraps a nullable list of price items, read from the singular JSON key item.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Serializable, like the InvoiceBreakdownPriceItemJson entries it holds.
 */
@JsonClass(generateAdapter = true)
class InvoiceBreakdownPriceItemListJson(
    @Json(name = "item") val item: List<InvoiceBreakdownPriceItemJson>? = null
) : Serializable {
}
