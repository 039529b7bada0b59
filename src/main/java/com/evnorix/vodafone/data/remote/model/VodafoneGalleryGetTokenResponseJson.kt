/*
 * Extends BaseResponseJson and nests the gallery token payload under data, null if missing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VodafoneGalleryGetTokenResponseJson(
    @Json(name = "data") val data: VodafoneGalleryGetTokenData? = null
) : BaseResponseJson()
