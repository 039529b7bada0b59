/*
 * Carries a required msisdn; parsing fails when that key is missing or null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPushNotificationMessageMsisdnResponseJson(
    @Json(name = "msisdn") val msisdn: String
) : BaseResponseJson()
