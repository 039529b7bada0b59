/*
 * Moshi model of a billing account: its number, names, status and subscriber list, each nullable
 * with a null default. The JSON key UPCBAId is read into upcId.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingAccountJson(
    @Json(name = "billingAccountNumber")
    val billingAccountNumber: String? = null,

    @Json(name = "siebelName")
    val siebelName: String? = null,

    @Json(name = "nickname")
    val nickname: String? = null,

    @Json(name = "status")
    val status: BillingAccountStatusJson? = null,

    @Json(name = "subscribers")
    val subscribers: List<BillingAccountSubscriberJson>? = null,

    @Json(name = "UPCBAId")
    val upcId: String? = null

)
