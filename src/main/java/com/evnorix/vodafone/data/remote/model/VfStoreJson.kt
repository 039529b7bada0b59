/*
 * Models one store record decoded by Moshi, with service flags, address, coordinates and weekly
 * opening hours held as separate nested types.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so a missing key decodes as null instead of
 * failing, and the JSON key phone fills the list phones.
 */
@JsonClass(generateAdapter = true)
class VfStoreJson(
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "gx_code") val gxCode: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "caption") val caption: Map<String, String>? = null,
    @Json(name = "notes") val notes: String? = null,
    @Json(name = "services") val services: VfStoreServicesJson? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "address") val address: VfStoreAddressJson? = null,
    @Json(name = "phone") val phones: List<String>? = null,
    @Json(name = "email") val email: List<String>? = null,
    @Json(name = "coordinates") val coordinates: VfStoreCoordinatesJson? = null,
    @Json(name = "opening_hours") val openingHours: List<VfStoreOpeningHoursJson>? = null
) : Serializable
