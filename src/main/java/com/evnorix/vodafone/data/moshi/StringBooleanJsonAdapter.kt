package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads a Boolean sent as a JSON boolean or as the string "true"/"false"; other text throws
 * IllegalArgumentException.
 */
class StringBooleanJsonAdapter : JsonAdapter<Boolean>() {
    override fun toString() = StringBooleanJsonAdapter::class.simpleName ?: ""
    override fun fromJson(reader: JsonReader): Boolean? =
        if (reader.peek() == JsonReader.Token.BOOLEAN) reader.nextBoolean() else reader.nextString()?.toBooleanStrict()
    override fun toJson(writer: JsonWriter, value: Boolean?) {
        writer.value(value)
    }
}
