package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import java.util.Date

/**
 * Maps ISO 8601 text ("2020-05-31", "2020-05-31T10:15:00+02:00") to java.util.Date; a value
 * without an offset is taken in the device's zone. Writes ISO 8601 with millis and offset.
 */
class DateJsonDeserializer {

    @FromJson
    fun fromJson(value: String): Date = DateTime.parse(value).toDate()

    @ToJson
    fun toJson(value: Date): String = DateTime(value).toString()
}
