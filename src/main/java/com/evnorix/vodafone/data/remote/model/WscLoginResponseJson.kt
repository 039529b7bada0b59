/*
 * Login response with a nullable url, cookie name, session id and extra name-value cookies;
 * Java-serializing it also requires each NameValueJson in that list to be serializable.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WscLoginResponseJson(

    @Json(name = "url")
    val url: String? = null,
    @Json(name = "cookieName")
    val cookieName: String? = null,
    @Json(name = "sessionId")
    val sessionId: String? = null,
    @Json(name = "additionalCookies")
    val additionalCookies: List<NameValueJson>? = null
) : Serializable
