/*
 * Request body carrying one required password string, sent under the key password.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidatePasswordRequestJson (
    @Json(name = "password")
    val password: String
)
