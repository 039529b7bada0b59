/*
 * Maps the JSON array under the key dataOffer to the property dataOffers, which is null if the key
 * is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataOfferCollectionJson(
    @Json(name = "dataOffer") val dataOffers: List<DataOfferJson>? = null
)
