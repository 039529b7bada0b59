/*
 * Wraps an ACR status and a list of ACR entries; the list itself and each of its elements may be
 * null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AcrResultJson (
        @Json(name = "status") val status: AcrResultStatusJson? = null,
        @Json(name = "acr") val acr: List<AcrJson?>? = null
)
