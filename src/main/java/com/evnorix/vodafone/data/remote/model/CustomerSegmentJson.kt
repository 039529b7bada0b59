/*
 * Customer segment read from lowercase JSON strings, each with a matching ApiValue. UNKNOWN has no
 * JSON name, carries FallbackEnumValue and is CustomerJson's default segment.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.shared.core.data.api.ApiValue

@JsonClass(generateAdapter = false)
enum class CustomerSegmentJson {
	@FallbackEnumValue @ApiValue("") UNKNOWN,
	@Json(name = "consumer") @ApiValue("consumer") CONSUMER,
	@Json(name = "business") @ApiValue("business") BUSINESS,
	@Json(name = "employee") @ApiValue("employee") EMPLOYEE
}
