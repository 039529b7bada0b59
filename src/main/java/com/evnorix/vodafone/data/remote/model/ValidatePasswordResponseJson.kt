/*
 * Response extending BaseResponseJson with mutable privType and result fields, both null when
 * absent from the JSON.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidatePasswordResponseJson(
    @Json(name = "privType")
    var privType: PrivTypeJson? = null,
    @Json(name = "result")
    var result: Boolean? = null
) : BaseResponseJson()
