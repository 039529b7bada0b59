/*
 * Wraps the data offer collection of an offers response; it is null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetOffersResponseJson(
    @Json(name = "dataOfferCollection") val dataOfferCollection: DataOfferCollectionJson? = null
) : BaseResponseJson()
