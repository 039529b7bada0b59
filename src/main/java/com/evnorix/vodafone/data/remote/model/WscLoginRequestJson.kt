/*
 * Login request body with a route plus permanence and automation flags typed as strings rather
 * than booleans, all nullable.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WscLoginRequestJson(

    @Json(name = "route")
    val route: String? = null,
    @Json(name = "isPermanent")
    val isPermanent: String? = null,
    @Json(name = "isAutomated")
    val isAutomated: String? = null
)
