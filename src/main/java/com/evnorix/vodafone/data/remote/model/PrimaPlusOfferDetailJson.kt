/*
 * Holds an offer's expiration text, expiration date, promo code and link as Moshi reads them;
 * every field may be missing and then stays null.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrimaPlusOfferDetailJson(
    @Json(name = "offerExpiration") val expiration: String? = null,
    @Json(name = "expirationDate") val expirationDate: org.joda.time.DateTime? = null,
    @Json(name = "promoCode") val promoCode: String? = null,
    @Json(name = "link") val link: String? = null
): Serializable
