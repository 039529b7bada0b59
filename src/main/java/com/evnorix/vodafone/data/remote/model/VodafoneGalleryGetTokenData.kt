/*
 * Inner payload of the gallery token response, holding the token string or null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VodafoneGalleryGetTokenData(
    @Json(name = "token") val token: String? = null
)
