/*
 * Completion result whose result and status arrive as plain strings, not enums, so any value
 * decodes.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentTransactionCompleteResponseJson(
    @Json(name = "result") val result: String? = null,
    @Json(name = "status") val status: String? = null
)
