/*
 * One campaign of sticky offers: optional id and name, plus its list of items; any key left out
 * decodes to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StickyOfferCampaignJson(
    @Json(name = "campaignItems") val campaignItems: List<CampaignItemJson>? = null,
    @Json(name = "campaignName") val campaignName: String? = null,
    @Json(name = "campaignId") val campaignId: String? = null
)
