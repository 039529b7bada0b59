/*
 * Holds a store's latitude and longitude as optional doubles, null when missing from the JSON.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class VfStoreCoordinatesJson(
		@Json(name = "latitude") val latitude: Double? = null,
		@Json(name = "longitude") val longitude: Double? = null
) : Serializable
