/*
 * Wraps current spending per billing account, plus BaseResponseJson's update date and cache
 * validity.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingAccountsResponseJson(
    @Json(name = "billingAccounts")
    val billingAccounts: List<BillingAccountCurrentSpendingJson>? = null
) : BaseResponseJson()
