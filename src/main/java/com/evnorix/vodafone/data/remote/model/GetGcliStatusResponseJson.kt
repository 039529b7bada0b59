/*
 * Gcli status response parsed by Moshi; status, productInstanceSettingId and groupId all default
 * to null when their keys are missing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetGcliStatusResponseJson(
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null,
    @Json(name = "groupId") val groupId: String? = null
) : BaseResponseJson()
