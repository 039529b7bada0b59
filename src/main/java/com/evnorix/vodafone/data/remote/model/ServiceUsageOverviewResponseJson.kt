/*
 * Response body that Moshi parses into an optional subscribers list, left null when the key is
 * absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceUsageOverviewResponseJson(
        @Json(name = "subscribers") val subscribers: List<UsageOverviewSubscriberJson>? = null
) : BaseResponseJson()
