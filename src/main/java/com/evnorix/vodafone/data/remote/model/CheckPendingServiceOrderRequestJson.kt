package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [CheckPendingServiceOrderRequestJson] Model
 */

@JsonClass(generateAdapter = true)
class CheckPendingServiceOrderRequestJson(
	@Json(name = "useCaseCode") val useCaseCode: PendingServiceOrderUseCaseCodeJson? = null,
	@Json(name = "billingAccountNumber") val billingAccountNumber: String? = null,
	@Json(name = "customerAccountNumber") val customerAccountNumber: String? = null
)
