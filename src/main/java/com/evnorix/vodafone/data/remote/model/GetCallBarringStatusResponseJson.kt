/*
 * Reports which call-barring options are set, each as a nullable flag, so a value can be true,
 * false or null when the server leaves it out.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCallBarringStatusResponseJson(
    @Json(name = "outgoingCalls") val outgoingCalls: Boolean? = null,
    @Json(name = "outgoingInternationalCalls") val outgoingInternationalCalls: Boolean? = null,
    @Json(name = "outgoingInternationalCallsInRoaming") val outgoingInternationalCallsInRoaming: Boolean? = null,
    @Json(name = "incomingCalls") val incomingCalls: Boolean? = null,
    @Json(name = "incomingRoamingCalls") val incomingRoamingCalls: Boolean? = null,
    @Json(name = "customerRequest") val customerRequest: Boolean? = null,
    @Json(name = "audiotextBarringProductPartNumber") val audiotextBarringProductPartNumber: String? = null,
    @Json(name = "internationalCallsBarringProductPartNumber") val internationalCallsBarringProductPartNumber: String? = null,
) : BaseResponseJson()
