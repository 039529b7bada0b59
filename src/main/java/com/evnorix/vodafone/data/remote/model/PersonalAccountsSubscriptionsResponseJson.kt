/*
 * Customer account with its number, siebelName, nickname, a typed status and nested billing
 * accounts; it does not extend BaseResponseJson, and every field may be null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalAccountsSubscriptionsResponseJson(
    @Json(name = "customerAccountNumber") val customerAccountNumber: String? = null,
    @Json(name = "siebelName") val siebelName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "status") val status: BillingAccountStatusJson? = null,
    @Json(name = "billingAccounts") val billingAccounts: List<BillingAccountJson>? = null
)
