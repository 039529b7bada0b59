/*
 * Banner settings read from JSON. Both fields are nullable with null defaults, so a response
 * without them yields nulls instead of a parse error.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RetrieverBannerJson(

    @Json(name = "bannerName")
    val bannerName: String? = null,

    @Json(name = "daysBetweenDisplays")
    val daysBetweenDisplays: Int? = null

)
