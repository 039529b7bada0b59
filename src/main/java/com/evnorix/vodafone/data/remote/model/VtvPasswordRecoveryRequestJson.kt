/*
 * Request body carrying a single password field under the key password.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvPasswordRecoveryRequestJson(
    @Json(name = "password") val password: String? = null
)
