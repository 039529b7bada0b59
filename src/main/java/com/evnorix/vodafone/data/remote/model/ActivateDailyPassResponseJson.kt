/*
 * Reply to a daily pass activation; a missing "activated" key reads as false.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivateDailyPassResponseJson(
        @Json(name = "activated") val activated: Boolean = false
)
