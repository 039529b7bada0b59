/*
 * Response body whose serviceUsages list Moshi fills when present and otherwise leaves null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceUsageResponseJson(
        @Json(name = "serviceUsages") val serviceUsages: List<ServiceUsageJson>? = null
) : BaseResponseJson()
