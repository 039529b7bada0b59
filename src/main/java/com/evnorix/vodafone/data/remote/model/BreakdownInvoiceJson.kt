/*
 * Holds an invoice breakdown: per-price and per-usage parts, invoice ids, summary, return status
 * and subscribers.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are vars in the class body, so the generated adapter sets only the keys present
 * and leaves the rest null.
 */
@JsonClass(generateAdapter = true)
class BreakdownInvoiceJson {

    @Json(name = "invoiceBreakdownPerPrice")
    var invoiceBreakdownPerPrice: InvoiceBreakdownPerPriceJson? = null

    @Json(name = "invoiceBreakdownPerUsage")
    var invoiceBreakdownPerUsage: InvoiceBreakdownPerUsage? = null

    @Json(name = "invoiceId")
    var invoiceId: String? = null

    @Json(name = "invoiceSubId")
    var invoiceSubId: String? = null

    @Json(name = "invoiceSummary")
    var invoiceSummary: InvoiceSummaryJson? = null

    @Json(name = "returnStatus")
    var returnStatus: String? = null

    @Json(name = "subscriberList")
    var subscriberList: InvoiceSubscriberListJson? = null
}
