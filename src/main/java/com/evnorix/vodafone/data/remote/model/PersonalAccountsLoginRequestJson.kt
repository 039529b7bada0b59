/*
 * Login request body with credentials, a preferred service number and login options; every field
 * except isPermanent is nullable and defaults to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.IntToBooleanJsonAdapterField

@JsonClass(generateAdapter = true)
class PersonalAccountsLoginRequestJson(
    @Json(name = "username") val username: String? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "preferredServiceNumber") val preferredServiceNumber: String? = null,
    @IntToBooleanJsonAdapterField val isPermanent: Boolean = false,
    @Json(name = "createRefreshTokens") val createRefreshTokens: Boolean? = null,
    @Json(name = "loginType") val loginType: String? = null
)
