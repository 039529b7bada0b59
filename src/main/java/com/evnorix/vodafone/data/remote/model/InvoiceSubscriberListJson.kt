/*
 * Moshi-mapped wrapper that holds the invoice's subscribers under the JSON key subscriber, or null
 * when absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InvoiceSubscriberListJson(
    @Json(name = "subscriber") val subscriber:List<SubscriberJson>?=null
)
