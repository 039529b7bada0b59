/*
 * Request body carrying a type and an eId; Moshi leaves null properties out of the written JSON
 * unless it is set to serialize nulls.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EsimSwapRequestBodyJson(
    @Json(name = "type") val type: String? = null,
    @Json(name = "eId") val eId: String? = null
)
