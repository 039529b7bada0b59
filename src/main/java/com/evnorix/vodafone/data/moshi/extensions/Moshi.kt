/*
 * Looks up an adapter by reified class, throwing IllegalArgumentException if Moshi returns null.
 */
package com.evnorix.vodafone.data.moshi.extensions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

inline fun <reified T> Moshi.adapter(): JsonAdapter<T> =
    requireNotNull(adapter(T::class.java))
