/*
 * Moshi-mapped request body carrying a single optional pin string, null by default.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvServicePurchasePinRequestJson(
    @Json(name = "pin") val pin: String? = null
)
