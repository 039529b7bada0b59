/*
 * A response listing fulfillment periods, where the singular JSON key period is read into the
 * periods list, which is null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MslFulfillmentHistoryResponseJson(
    @Json(name = "period") val periods: List<MslFulfillmentPeriodJson>? = null
) : BaseResponseJson()
