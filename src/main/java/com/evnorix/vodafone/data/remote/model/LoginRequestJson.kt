/*
 * Serialized as a login request body. Every field is nullable with a null default, and Moshi by
 * default leaves out null properties when writing, so unset fields never appear in the JSON. The
 * isPermanent field is tagged with the custom qualifier IntToBooleanJsonAdapterField, so it goes
 * through whatever adapter is registered for that qualifier.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.IntToBooleanJsonAdapterField

@JsonClass(generateAdapter = true)
class LoginRequestJson(
    @Json(name = "pushId") val pushId: String? = null,
    @Json(name = "appPlatform") val appPlatform: String? = null,
    @IntToBooleanJsonAdapterField @Json(name = "isPermanent") val isPermanent: Boolean? = null,
    @Json(name = "createRefreshTokens") val createRefreshTokens: Boolean? = null,
    @Json(name = "loginType") val loginType: String? = null
)
