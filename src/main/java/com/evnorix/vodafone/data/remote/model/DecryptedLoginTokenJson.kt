/*
 * Login token payload in which authenticationToken and msisdn have no defaults, so the generated
 * adapter rejects JSON that lacks either one; tokenValidity may be absent.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DecryptedLoginTokenJson(

    @Json(name = "authenticationToken")
    val authenticationToken: String,

    @Json(name = "msisdn")
    val msisdn: String,

    @Json(name = "tokenValidity")
    val tokenValidity: Date? = null

)
