/*
 * Login response in which authenticationResult is non-null with no default, so the generated
 * adapter throws when that key is missing or null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalAccountsLoginResponseJson(
    @Json(name = "authenticationResult") val authenticationResult: AuthenticationResultJson,
    @Json(name = "subscriptionData") val subscriptionData: LoginResponseJson? = null
) : BaseResponseJson()
