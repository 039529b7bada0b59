/*
 * Wraps one optional invoice breakdown; invoice stays null when the response lacks that key.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetInvoiceBreakdownResponseJson(
    @Json(name = "invoice") val invoice: BreakdownInvoiceJson? = null
) : BaseResponseJson()
