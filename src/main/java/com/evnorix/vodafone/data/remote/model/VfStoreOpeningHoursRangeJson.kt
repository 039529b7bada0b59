/*
 * One time span within an opening-hours entry, kept as raw from and till strings with no parsing
 * or validation.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VfStoreOpeningHoursRangeJson(
    @Json(name = "from") val from: String? = null,
    @Json(name = "till") val till: String? = null
) : Serializable
