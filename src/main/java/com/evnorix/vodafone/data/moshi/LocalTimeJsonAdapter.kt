package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.LocalTime

/**
 * Maps ISO time-of-day text ("08:30", "08:30:15") to a Joda LocalTime and back.
 */
class LocalTimeJsonAdapter {

    @FromJson
    fun fromJson(value: String): LocalTime = LocalTime.parse(value)

    @ToJson
    fun toJson(value: LocalTime): String = value.toString()
}
