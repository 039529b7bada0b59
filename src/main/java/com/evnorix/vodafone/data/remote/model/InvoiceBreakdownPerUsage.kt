/*
 * Splits invoice usage into mms, sms and voice entries of type InvoiceBreakdownUsageJson; each is
 * null when its key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InvoiceBreakdownPerUsage(
    @Json(name = "mms") val mms: InvoiceBreakdownUsageJson? = null,
    @Json(name = "sms") val sms: InvoiceBreakdownUsageJson? = null,
    @Json(name = "voice") val voice: InvoiceBreakdownUsageJson? = null
)
