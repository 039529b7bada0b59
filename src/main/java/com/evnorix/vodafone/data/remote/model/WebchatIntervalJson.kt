/*
 * One operating-hours interval: an optional day of week plus Joda LocalTime start and end times,
 * each null when its key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.LocalTime

@JsonClass(generateAdapter = true)
class WebchatIntervalJson(

    @Json(name = "dayOfWeek")
    val dayOfWeek: DayOfWeekJson? = null,
    @Json(name = "startTime")
    val startTime: LocalTime? = null,
    @Json(name = "endTime")
    val endTime: LocalTime? = null
)
