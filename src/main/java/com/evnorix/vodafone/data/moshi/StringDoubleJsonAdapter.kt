package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a Double sent as a JSON number or string; non-numeric text throws NumberFormatException.
 */
class StringDoubleJsonAdapter : JsonAdapter<Double>() {
    override fun toString() = StringDoubleJsonAdapter::class.simpleName ?: ""
    override fun fromJson(reader: JsonReader): Double? = reader.nextString()?.toDouble()
    override fun toJson(writer: JsonWriter, value: Double?) {
        writer.value(value)
    }
}
