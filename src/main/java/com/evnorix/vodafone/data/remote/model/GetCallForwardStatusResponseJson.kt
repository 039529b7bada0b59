/*
 * Parses call-forward settings: a target string for each condition, the no-reply timeout and the
 * setting id.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCallForwardStatusResponseJson(
    @Json(name = "unconditionalVoice") val unconditionalVoice: String? = null,
    @Json(name = "busyVoice") val busyVoice: String? = null,
    @Json(name = "noReplyVoice") val noReplyVoice: String? = null,
    @Json(name = "noReplyVoiceTimeout") val noReplyVoiceTimeout: Int = 0,
    @Json(name = "unreachableVoice") val unreachableVoice: String? = null,
    @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null
) : BaseResponseJson()
