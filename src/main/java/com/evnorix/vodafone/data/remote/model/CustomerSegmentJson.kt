package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import m.n.a.f.b.d

@JsonClass(generateAdapter = false)
enum class CustomerSegmentJson {
	/**
	 * UNKNOWN is the CustomerJson default segment when the key is missing.
	 */
	@FallbackEnumValue @d("") UNKNOWN,
	@Json(name = "consumer") @d("consumer") CONSUMER,
	@Json(name = "business") @d("business") BUSINESS,
	@Json(name = "employee") @d("employee") EMPLOYEE
}
