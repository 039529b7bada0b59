/*
 * Loan status read by Moshi from capitalized strings such as "Active" and "Unavailable".
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CreditLoanStatusJson {
	@Json(name = "Active") ACTIVE,
	@Json(name = "Available") AVAILABLE,
	@Json(name = "Unavailable") UNAVAILABLE
}
