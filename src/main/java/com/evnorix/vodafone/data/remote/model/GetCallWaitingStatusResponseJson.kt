/*
 * Parses the call-waiting status and setting id; both are var, so callers can change them after
 * parsing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCallWaitingStatusResponseJson(
    @Json(name = "status") var status: Boolean? = null,
    @Json(name = "productInstanceSettingId") var productInstanceSettingId: String? = null
) : BaseResponseJson()
