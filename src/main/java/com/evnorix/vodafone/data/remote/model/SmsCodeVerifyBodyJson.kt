/*
 * Builds the JSON body that carries an SMS code and a service number. messageType is sent as
 * esim_swap unless a caller passes another value.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SmsCodeVerifyBodyJson(
        @Json(name = "code")
        val code: String,
        @Json(name = "serviceNumber")
        val serviceNumber: String,
        @Json(name = "messageType")
        val messageType: String = "esim_swap"
)
