/*
 * Request body for call barring: six independent nullable Boolean flags plus the
 * productInstanceSettingId they apply to.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null flag differs from false: it carries no value, and unless the JSON adapter serializes
 * nulls it is left out of the body.
 */
@JsonClass(generateAdapter = true)
class SetCallBarringStatusRequestJson(
        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null,

        @Json(name = "outgoingCalls")
        val outgoingCalls: Boolean? = null,

        @Json(name = "outgoingInternationalCalls")
        val outgoingInternationalCalls: Boolean? = null,

        @Json(name = "outgoingInternationalCallsInRoaming")
        val outgoingInternationalCallsInRoaming: Boolean? = null,

        @Json(name = "incomingCalls")
        val incomingCalls: Boolean? = null,

        @Json(name = "incomingRoamingCalls")
        val incomingRoamingCalls: Boolean? = null,

        @Json(name = "customerRequest")
        val customerRequest: Boolean? = null
)
