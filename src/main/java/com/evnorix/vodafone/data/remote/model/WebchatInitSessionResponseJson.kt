/*
 * Session-init response that reads the JSON key clientSessionID into clientSessionId, next to the
 * inherited error and detail fields.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WebchatInitSessionResponseJson(
    @Json(name = "clientSessionID")
    val clientSessionId: String = ""
) : WebchatResponseJson()
