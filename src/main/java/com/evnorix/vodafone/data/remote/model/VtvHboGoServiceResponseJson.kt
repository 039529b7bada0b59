/*
 * eligible is nullable, so a missing key stays null rather than false; pin stays a string.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvHboGoServiceResponseJson(
    @Json(name = "eligible") val eligible: Boolean? = null,
    @Json(name = "pin") val pin: String? = null
)
