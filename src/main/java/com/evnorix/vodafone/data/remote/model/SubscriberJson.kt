/*
 * One subscriber entry with its ids and optional price and usage breakdowns; every field is
 * nullable, so a sparse object still decodes.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriberJson(
    @Json(name = "id") val id: String? = null,
    @Json(name = "serviceId") val serviceId: String? = null,
    @Json(name = "breakdownPerPrice") val breakdownPerPrice: InvoiceBreakdownPerPriceJson? = null,
    @Json(name = "breakdownPerUsage") val breakdownPerUsage: InvoiceBreakdownPerUsage? = null
)
