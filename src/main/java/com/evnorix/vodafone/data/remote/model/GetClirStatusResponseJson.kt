/*
 * Parses the CLIR status as a nullable flag plus a setting id; each is null when absent from the
 * response.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetClirStatusResponseJson(
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null
) : BaseResponseJson()
