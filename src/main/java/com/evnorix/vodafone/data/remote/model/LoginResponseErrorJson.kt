/*
 * Parses a login error body with a status, an error code mapped through LoginErrorJson, and outage
 * details. The JSON keys from and to land in fromDate and toDate, which stay raw strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResponseErrorJson(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error") val error: LoginErrorJson? = null,
    @Json(name = "outage") val outage: Boolean? = null,
    @Json(name = "outageType") val outageType: String? = null,
    @Json(name = "from") val fromDate: String? = null,
    @Json(name = "to") val toDate: String? = null
)
