/*
 * Wraps the list of billing payers and a summary object, plus BaseResponseJson's update date and
 * cache validity.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingPayersListResponseJson(
    @Json(name = "billings")
    val billings: List<BillingPayerJson>? = null,

    @Json(name = "summary")
    val summary: SummaryJson? = null
) : BaseResponseJson()
