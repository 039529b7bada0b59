/*
 * Wraps the SIM card list and answers lookups over it, by number and by eSIM type or swap
 * eligibility.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import java.util.Locale

@JsonClass(generateAdapter = true)
class SimSubscribersResponseJson(
        @Json(name = "simCards")
        val simCards: List<SimSubscriberResponseJson>? = null
) : BaseResponseJson(){
    fun getFirstForNumber(serviceNumber: ServiceNumber?): SimSubscriberResponseJson? {
        serviceNumber ?: return null
        // Matches by substring, so a stored number that carries an extra prefix still matches. The
        // first hit wins.
        return simCards?.firstOrNull { it.serviceNumber?.contains(serviceNumber.getNumber()) == true }
    }

    fun hasVirtualOrSwapEligible(): Boolean {
        return simCards?.any { it.esimType?.uppercase(Locale.getDefault()) == "VIRTUAL" || it.eligibility?.simSwap?.value == true } == true
    }

    fun shouldShowWelcome(): Boolean {
        // Unlike the check above, a card counts here only when its esimType is absent.
        return simCards?.any { it.esimType == null && it.eligibility?.simSwap?.value == true } == true
    }
}
