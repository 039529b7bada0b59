/*
 * Reads an Int from a JSON string or number token, e.g. "42" gives 42, and writes it back as a
 * JSON number.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StringIntJsonAdapter : JsonAdapter<Int>() {
    override fun toString() = StringIntJsonAdapter::class.simpleName ?: ""
    override fun fromJson(reader: JsonReader): Int? = reader.nextString()?.toInt()
    override fun toJson(writer: JsonWriter, value: Int?) {
        writer.value(value?.toLong())
    }
}
