/*
 * Parses a refreshToken string and a tokenExpiration Date from JSON; either is null when its key
 * is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class TokenJson(
        @Json(name = "refreshToken")
        val refreshToken: String? = null,
        @Json(name = "tokenExpiration")
        val tokenExpiration: Date? = null)
