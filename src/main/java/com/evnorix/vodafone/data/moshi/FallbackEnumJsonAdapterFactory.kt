package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import java.lang.reflect.Type

/**
 * Reads enums that have a constant marked FallbackEnumValue: an unknown string gives that
 * constant instead of an error. Enums without such a constant, and qualified types, fall through
 * to later factories.
 */
class FallbackEnumJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val rawType = Types.getRawType(type)
        if (!rawType.isEnum) return null
        val fallback = rawType.enumConstants.firstOrNull {
            rawType.getField((it as Enum<*>).name).isAnnotationPresent(FallbackEnumValue::class.java)
        } ?: return null
        return fallbackAdapter<Nothing>(rawType, fallback).nullSafe()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Enum<T>> fallbackAdapter(enumType: Class<*>, fallback: Any): JsonAdapter<T> =
        EnumJsonAdapter.create(enumType as Class<T>).withUnknownFallback(fallback as T)
}
