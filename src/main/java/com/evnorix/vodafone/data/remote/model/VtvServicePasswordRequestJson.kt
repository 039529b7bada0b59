/*
 * Moshi-mapped request body with an optional contact phone number and customer email, each null
 * unless given.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvServicePasswordRequestJson(
    @Json(name = "contactPhoneNumber") val contactPhoneNumber: String? = null,
    @Json(name = "customerEmail") val customerEmail: String? = null
)
