package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type
import java.util.Date

/**
 * java.util.Date fields qualified by DateTimeFormatJsonAdapterField are read and written in the
 * annotation's pattern; text that does not match throws IllegalArgumentException.
 */
class DateFormatJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type != Date::class.java) return null
        val field = annotations.singleOrNull() as? DateTimeFormatJsonAdapterField ?: return null
        val formatter = DateTimeFormat.forPattern(field.format)
        return object : JsonAdapter<Date>() {
            override fun fromJson(reader: JsonReader): Date = formatter.parseDateTime(reader.nextString()).toDate()
            override fun toJson(writer: JsonWriter, value: Date?) {
                writer.value(formatter.print(value!!.time))
            }
        }.nullSafe()
    }
}
