package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type

/**
 * Joda DateTime fields qualified by DateTimeFormatJsonAdapterField are read and written in the
 * annotation's pattern; text that does not match throws IllegalArgumentException.
 */
class DateTimeFormatJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != DateTime::class.java) return null
        val field = annotations.singleOrNull() as? DateTimeFormatJsonAdapterField ?: return null
        val formatter = DateTimeFormat.forPattern(field.format)
        return object : JsonAdapter<DateTime>() {
            override fun fromJson(reader: JsonReader): DateTime = formatter.parseDateTime(reader.nextString())
            override fun toJson(writer: JsonWriter, value: DateTime?) {
                writer.value(formatter.print(value))
            }
        }.nullSafe()
    }
}
