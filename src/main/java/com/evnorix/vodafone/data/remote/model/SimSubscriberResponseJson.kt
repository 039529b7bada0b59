/*
 * Decodes one SIM card entry: its number, identifiers, type and state strings, eSIM profile
 * fields, and a nested swap eligibility flag with its reason. Every field is nullable and defaults
 * to null, so readers such as SimSubscribersResponseJson must null-check each one.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SimSubscriberResponseJson(
        @Json(name = "active")
        val active: Boolean? = null,
        @Json(name = "serviceNumber")
        val serviceNumber: String? = null,
        @Json(name = "iccid")
        val iccid: String? = null,
        @Json(name = "eId")
        val eId: String? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "esimType")
        val esimType: String? = null,
        @Json(name = "state")
        val state: String? = null,
        @Json(name = "eligibility")
        val eligibility: SimEligibilityJson? = null,
        @Json(name = "matchingId")
        val matchingId: String? = null,
        @Json(name = "smdpfqdn")
        val smdpfqdn: String? = null,
        @Json(name = "confirmationCode")
        val confirmationCode: String? = null
) : BaseResponseJson() {

    /**
     * Wraps the simSwap object. In SimSubscribersResponseJson's checks, a null simSwap and a null
     * value both count as not eligible.
     */
    class SimEligibilityJson(
            @Json(name = "simSwap")
            val simSwap: SimSwapJson? = null
    )

    class SimSwapJson(
            @Json(name = "value")
            val value: Boolean? = null,
            @Json(name = "valueReason")
            val valueReason: String? = null
    )
}
