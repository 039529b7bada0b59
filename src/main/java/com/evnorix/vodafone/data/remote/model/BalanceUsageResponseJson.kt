/*
 * Wraps the list of balance usage events; update date and cache validity come from
 * BaseResponseJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BalanceUsageResponseJson : BaseResponseJson() {
    @Json(name = "balanceUsageEvents")
    var balanceUsageEvents: List<BalanceUsageEventJson>? = null
}
