/*
 * Response extending BaseResponseJson whose data list of LocalizationStringJson stays null when
 * the JSON has no data key.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidateProductConfigurationResponseJson(
    @Json(name = "data")
    val data: List<LocalizationStringJson>? = null
) : BaseResponseJson()
