package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime

/**
 * Maps ISO 8601 text to a Joda DateTime that keeps the offset the server sent; writes ISO 8601
 * with millis and offset.
 */
class DateTimeJsonDeserializer {

    @FromJson
    fun fromJson(value: String): DateTime = DateTime.parse(value)

    @ToJson
    fun toJson(value: DateTime): String = value.toString()
}
