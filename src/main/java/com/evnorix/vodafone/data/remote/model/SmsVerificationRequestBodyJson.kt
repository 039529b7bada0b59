/*
 * Builds the JSON body that asks for SMS verification of a service number in a given language.
 * messageType defaults to esim_swap.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SmsVerificationRequestBodyJson(
        @Json(name = "serviceNumber")
        val serviceNumber: String,
        @Json(name = "messageType")
        val messageType: String = "esim_swap",
        @Json(name = "language")
        val language: String
)
