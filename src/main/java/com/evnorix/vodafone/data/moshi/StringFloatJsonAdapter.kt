package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a Float sent as a JSON number or string; non-numeric text throws NumberFormatException.
 */
class StringFloatJsonAdapter : JsonAdapter<Float>() {
    override fun toString() = StringFloatJsonAdapter::class.simpleName ?: ""
    override fun fromJson(reader: JsonReader): Float? = reader.nextString()?.toFloat()
    override fun toJson(writer: JsonWriter, value: Float?) {
        writer.value(value)
    }
}
