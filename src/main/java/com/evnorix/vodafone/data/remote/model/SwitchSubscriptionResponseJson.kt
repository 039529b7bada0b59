/*
 * Parses a response holding a subscription and an acrResult, each null when its key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SwitchSubscriptionResponseJson(
    @Json(name = "subscription")
    val subscription: SubscriptionJson? = null,
    @Json(name = "acrResult")
    val acrResult: AcrResultJson? = null
)
