/*
 * Moshi model of one subscriber on a billing account.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * siebelNickname defaults to an empty string when its key is missing, unlike the other fields,
 * which default to null.
 */
@JsonClass(generateAdapter = true)
class BillingAccountSubscriberJson(
    @Json(name = "subscriberId")
    val subscriberId: String? = null,

    @Json(name = "siebelName")
    val siebelName: String? = null,

    @Json(name = "siebelNickname")
    val siebelNickname: String? = "",

    @Json(name = "serviceNumber")
    val serviceNumber: String? = null
)
