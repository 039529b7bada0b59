/*
 * Error nested in webchat responses, with the code defaulting to 0 and the message to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WebchatErrorJson(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String? = null
)
