/*
 * A single charge with an optional price and type, both null when absent; Serializable allows Java
 * serialization.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChargeJson(
	@Json(name = "price") val price: Double? = null,
	@Json(name = "type") val type: ChargeTypeJson? = null
) : Serializable
