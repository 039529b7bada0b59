/*
 * Webchat response carrying an optional webview string alongside the inherited error and detail
 * fields.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WebchatWebViewResponseJson(
    @Json(name = "webview")
    val webview: String? = null
) : WebchatResponseJson()
