/*
 * Extends BaseResponseJson with a status read from JSON, null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopUpResponseJson(
    @Json(name = "status")
    val status: TopUpStatusJson? = null
) : BaseResponseJson()
