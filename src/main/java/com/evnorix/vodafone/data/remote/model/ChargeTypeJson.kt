/*
 * Type of a ChargeJson, read by Moshi from lowercase strings such as "recurring" or
 * "non_recurring".
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ChargeTypeJson {
	@Json(name = "recurring") RECURRING,
	@Json(name = "rental") RENTAL,
	@Json(name = "installment") INSTALLMENT,
	@Json(name = "non_recurring") NON_RECURRING
}
