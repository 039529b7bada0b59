/*
 * Carries a message identifier as the single messageId key of a JSON body.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsMessageRequestJson(
        @Json(name = "messageId") val messageId: String? = null
)
