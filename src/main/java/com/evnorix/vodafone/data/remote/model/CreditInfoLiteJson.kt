/*
 * Reduced credit snapshot with mutable, nullable fields. Its three Date fields need a Date adapter
 * registered on the Moshi instance, because core Moshi has none built in.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreditInfoLiteJson(
	@Json(name = "creditAmount") var creditAmount: Double? = null,
	@Json(name = "creditExpiration") var creditExpiration: Date? = null,
	@Json(name = "cardExpiration") var cardExpiration: Date? = null,
	@Json(name = "updateDate") var updateDate: Date? = null
)
