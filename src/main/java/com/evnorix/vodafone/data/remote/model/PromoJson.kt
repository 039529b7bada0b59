/*
 * Describes a promotion decoded from JSON, with its code, localized name, numeric value and
 * optional start and end dates.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * unlimitedPromo and value are non-null: an absent key yields false or 0.0, but an explicit JSON
 * null makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
class PromoJson(
    @Json(name = "promoCode")
    val promoCode: String? = null,
    @Json(name = "displayName")
    val displayName: List<LocalizationStringJson>? = null,
    @Json(name = "unlimitedPromo")
    val unlimitedPromo: Boolean = false,
    @Json(name = "value")
    val value: Double = 0.0,
    @Json(name = "startDate")
    val startDate: Date? = null,
    @Json(name = "endDate")
    val endDate: Date? = null
) : Serializable
