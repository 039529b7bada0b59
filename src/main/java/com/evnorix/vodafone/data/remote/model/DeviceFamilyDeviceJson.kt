/*
 * Describes one device in a device family: its activation time, brand, localized name, status, two
 * identifiers, and image and manual links. Every field is optional and defaults to null, so a
 * sparse device object still parses.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class DeviceFamilyDeviceJson(
    @Json(name = "activatedOn") val activatedOn: DateTime? = null,
    @Json(name = "brandId") val brandId: String? = null,
    @Json(name = "name") val name: LocalizedNameJson? = null,
    @Json(name = "status") val status: DeviceFamilyDeviceStatusJson? = null,
    @Json(name = "udid") val udid: String? = null,
    @Json(name = "secondaryUdid") val secondaryUdid: String? = null,
    @Json(name = "imageLink") val imageLink: String? = null,
    @Json(name = "manualLink") val manualLink: String? = null
)
