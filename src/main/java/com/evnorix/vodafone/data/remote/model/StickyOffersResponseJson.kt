/*
 * Response holding a list of sticky offer campaigns, which stays null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StickyOffersResponseJson(
    @Json(name = "stickyOfferCampaign") val stickyOfferCampaign: List<StickyOfferCampaignJson>? = null
) : BaseResponseJson()
