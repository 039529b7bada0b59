/*
 * Holds two tokens decoded from JSON, one under "application" and one under "widget", each null
 * when absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefreshTokensJson(
    @Json(name = "application")
    val application: TokenJson? = null,
    @Json(name = "widget")
    val widget: TokenJson? = null
)
