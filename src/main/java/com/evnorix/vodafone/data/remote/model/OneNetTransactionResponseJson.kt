/*
 * Decodes a transaction reply carrying a salesTransactionId and queryIntervalSeconds, which falls
 * back to 0 when its key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OneNetTransactionResponseJson(
    @Json(name = "salesTransactionId") val salesTransactionId: String? = null,
    @Json(name = "queryIntervalSeconds") val queryIntervalSeconds: Int = 0
) : BaseResponseJson()
