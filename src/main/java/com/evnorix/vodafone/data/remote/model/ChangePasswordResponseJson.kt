/*
 * Response to a password change: a status plus a list of error codes, on top of BaseResponseJson's
 * fields.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChangePasswordResponseJson(
    @Json(name = "status") val status: ChangePasswordStatusJson? = null,
    @Json(name = "errors") val errors: List<ChangePasswordErrorJson>? = null
) : BaseResponseJson()
