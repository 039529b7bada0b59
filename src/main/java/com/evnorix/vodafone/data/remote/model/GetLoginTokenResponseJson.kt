/*
 * Carries a required loginToken; Moshi's generated adapter throws if the key is missing or null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetLoginTokenResponseJson(
    @Json(name = "loginToken") val loginToken: String
) : BaseResponseJson()
