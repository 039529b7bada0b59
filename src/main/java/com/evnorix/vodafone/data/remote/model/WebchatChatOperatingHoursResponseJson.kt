/*
 * Parsed operating-hours response that adds an in-hours flag and an interval list to the inherited
 * error fields; these default to false and empty.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WebchatChatOperatingHoursResponseJson(

    @Json(name = "inOperatingHours")
    var inOperatingHours: Boolean = false,
    @Json(name = "intervals")
    var intervals: List<WebchatIntervalJson> = emptyList()

) : WebchatResponseJson()
