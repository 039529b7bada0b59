/*
 * Response with an optional token and url, both null when the server leaves them out.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StudentOfferResponseJson(
    @Json(name = "token") val token: String? = null,
    @Json(name = "url") val url: String? = null
) : BaseResponseJson()
