/*
 * Request body for call forwarding, with one string field per forwarding condition plus customer
 * and setting identifiers.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * noReplyVoiceTimeout is the only numeric field and its unit is not fixed by this class; every
 * field, the timeout included, may stay null.
 */
@JsonClass(generateAdapter = true)
class SetCallForwardingStatusRequestJson(
        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null,

        @Json(name = "customerId")
        val customerId: String? = null,

        @Json(name = "unconditionalVoice")
        val unconditionalVoice: String? = null,

        @Json(name = "busyVoice")
        val busyVoice: String? = null,

        @Json(name = "noReplyVoice")
        val noReplyVoice: String? = null,

        @Json(name = "noReplyVoiceTimeout")
        val noReplyVoiceTimeout: Int? = null,

        @Json(name = "unreachableVoice")
        val unreachableVoice: String? = null,

        @Json(name = "subscriptionSubType")
        val subscriptionSubType: String? = null
)
