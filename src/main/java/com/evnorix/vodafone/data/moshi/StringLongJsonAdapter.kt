/*
 * Reads a Long from a JSON string or number, e.g. "1700" gives 1700L; toLong throws on text like
 * "1.5", and output is numeric.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StringLongJsonAdapter : JsonAdapter<Long>() {
    override fun toString() = StringLongJsonAdapter::class.simpleName ?: ""
    override fun fromJson(reader: JsonReader) = reader.nextString()?.toLong()
    override fun toJson(writer: JsonWriter, value: Long?) {
        writer.value(value)
    }
}
