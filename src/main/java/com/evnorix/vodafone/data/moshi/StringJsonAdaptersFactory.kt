/*
 * Moshi factory that supplies string-tolerant adapters for the five numeric and boolean primitives
 * and their boxed forms, without checking annotations; any other type returns null, so Moshi falls
 * through to its next factory.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class StringJsonAdaptersFactory : JsonAdapter.Factory {

    /**
     * One shared instance of each adapter serves every Moshi that uses this factory.
     */
    companion object {
        private val stringBooleanJsonAdapter = StringBooleanJsonAdapter()
        private val stringFloatJsonAdapter = StringFloatJsonAdapter()
        private val stringLongJsonAdapter = StringLongJsonAdapter()
        private val stringDoubleJsonAdapter = StringDoubleJsonAdapter()
        private val stringIntJsonAdapter = StringIntJsonAdapter()
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when (type) {
        Boolean::class.javaPrimitiveType -> stringBooleanJsonAdapter
        Double::class.javaPrimitiveType -> stringDoubleJsonAdapter
        Float::class.javaPrimitiveType -> stringFloatJsonAdapter
        Int::class.javaPrimitiveType -> stringIntJsonAdapter
        Long::class.javaPrimitiveType -> stringLongJsonAdapter
        // Boxed types may hold null, so they get nullSafe wrappers that read and write JSON null;
        // primitives use the raw adapters.
        Boolean::class.javaObjectType -> stringBooleanJsonAdapter.nullSafe()
        Double::class.javaObjectType -> stringDoubleJsonAdapter.nullSafe()
        Float::class.javaObjectType -> stringFloatJsonAdapter.nullSafe()
        Int::class.javaObjectType -> stringIntJsonAdapter.nullSafe()
        Long::class.javaObjectType -> stringLongJsonAdapter.nullSafe()
        else -> null
    }
}
