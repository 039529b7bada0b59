/*
 * Names a banner and the optional number of days to wait between showings of it.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DisplayBannerSettingsJson(
    @Json(name = "bannerName") val bannerName: String? = null,
    @Json(name = "daysBetweenDisplays") val daysBetweenDisplays: Int? = null
)
