/*
 * Request body naming by id the news message whose status is to change.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetNewsMessageStatusRequestJson(
        @Json(name = "messageId")
        val messageId: String? = null
)
