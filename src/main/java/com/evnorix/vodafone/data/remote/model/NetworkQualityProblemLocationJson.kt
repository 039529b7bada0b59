/*
 * Location options for a network quality problem, each mapped from its lowercase JSON string.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NetworkQualityProblemLocationJson {
	@Json(name = "outside") OUTSIDE,
	@Json(name = "inside") INSIDE,
	@Json(name = "in_train") IN_TRAIN,
	@Json(name = "in_car") IN_CAR
}
