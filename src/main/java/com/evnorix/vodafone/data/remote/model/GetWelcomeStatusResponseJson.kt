/*
 * Holds a response body that Moshi parses with a generated adapter, adding a nullable status flag
 * and two string identifiers to whatever BaseResponseJson declares.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetWelcomeStatusResponseJson(
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null,
    @Json(name = "groupId") val groupId: String? = null
) : BaseResponseJson()
