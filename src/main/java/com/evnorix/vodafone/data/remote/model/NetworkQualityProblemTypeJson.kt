/*
 * Kind of network quality problem, network or coverage, read from lowercase JSON strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class NetworkQualityProblemTypeJson {

	@Json(name = "network")
	NETWORK,

	@Json(name = "coverage")
	COVERAGE,

}
