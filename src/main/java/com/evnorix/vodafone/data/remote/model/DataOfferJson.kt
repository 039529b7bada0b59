/*
 * Holds one displayable data offer: an offering id, page and banner URLs, a title, text, and
 * whether activation is available. Every field is nullable and defaults to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataOfferJson(
    @Json(name = "productOfferingId") val productOfferingId: String? = null,
    @Json(name = "pageUrl") val pageUrl: String? = null,
    @Json(name = "bannerUrl") val bannerUrl: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "activationIsAvailable") val activationIsAvailable: Boolean? = null

)
