/*
 * Breaks one invoice into price groups, each an InvoiceBreakdownPriceJson, plus a total price and
 * a total discount with their unit strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InvoiceBreakdownPerPriceJson(
    @Json(name = "adjustments") val adjustments: InvoiceBreakdownPriceJson? = null,
    @Json(name = "billingAccountCharges") val billingAccountCharges: InvoiceBreakdownPriceJson? = null,
    @Json(name = "dueBeforeThisBill") val dueBeforeThisBill: InvoiceBreakdownPriceJson? = null,
    @Json(name = "nonRecurringChargesAndUsage") val nonRecurringChargesAndUsage: InvoiceBreakdownPriceJson? = null,
    @Json(name = "recurringCharges") val recurringCharges: InvoiceBreakdownPriceJson? = null,
    @Json(name = "rounding") val rounding: InvoiceBreakdownPriceJson? = null,
    @Json(name = "totalDiscountUnit") val totalDiscountUnit: String? = null,
    @Json(name = "totalDiscountWithoutVAT") val totalDiscountWithoutVat: Double? = null,
    @Json(name = "totalPriceUnit") val totalPriceUnit: String? = null,
    @Json(name = "totalPriceWithVAT") val totalPriceWithVat: Double? = null
)
