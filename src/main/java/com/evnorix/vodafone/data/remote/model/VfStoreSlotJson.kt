/*
 * One bookable slot: its time string, any reservation strings, and an availability flag read from
 * the key availabale exactly as spelled, defaulting to false.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.IntToBooleanJsonAdapterField

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VfStoreSlotJson(
    @Json(name = "availabale") @IntToBooleanJsonAdapterField val available: Boolean = false,
    @Json(name = "reservations") val reservations: List<String>? = null,
    @Json(name = "slot") val slot: String? = null
)
