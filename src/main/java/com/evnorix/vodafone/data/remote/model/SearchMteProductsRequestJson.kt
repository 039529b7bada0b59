/*
 * Request body for a product search, written by a Moshi-generated adapter. Every filter is
 * nullable with a null default, so a caller sets only the criteria it needs. With Moshi's default
 * settings, null fields are left out of the written JSON.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * activeFrom and activeTo need a Date adapter registered on the Moshi instance, because Moshi has
 * none built in.
 */
@JsonClass(generateAdapter = true)
class SearchMteProductsRequestJson(

    @Json(name = "returnBoosters")
    val returnBoosters: Boolean? = null,

    @Json(name = "returnDailyPasses")
    val returnDailyPasses: Boolean? = null,

    @Json(name = "productStatuses")
    val productStatuses: List<ProductStatusJson>? = null,

    @Json(name = "prepaidChannel")
    val prepaidChannel: String? = null,

    @Json(name = "campaignId")
    val campaignId: String? = null,

    @Json(name = "packageProductId")
    val packageProductId: String? = null,

    @Json(name = "productIds")
    val productIds: List<String>? = null,

    @Json(name = "activeFrom")
    val activeFrom: Date? = null,

    @Json(name = "activeTo")
    val activeTo: Date? = null

)
