/*
 * Order feasibility response. submitOrderFeasible defaults to false when absent, and displayAlert
 * holds optional localized alert strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckOrderFeasibilityResponseJson(
	@Json(name = "submitOrderFeasible") val submitOrderFeasible: Boolean = false,
	@Json(name = "displayAlert") val displayAlert: List<LocalizationStringJson>? = null,
) : BaseResponseJson()
