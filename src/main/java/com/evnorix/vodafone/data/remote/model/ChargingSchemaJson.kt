/*
 * Charging schema read from the two exact strings shown; UNKNOWN has no JSON name and carries the
 * FallbackEnumValue marker.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ChargingSchemaJson {
	@FallbackEnumValue UNKNOWN,
	@Json(name = "1sec+1sec") PER_SEC,
	@Json(name = "60sec+1sec") SIXTY_SEC_BONUS
}
