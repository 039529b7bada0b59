/*
 * Parses a Retrofit HTTP error body with this adapter; a missing body or any exception yields
 * null.
 */
package com.evnorix.vodafone.data.moshi.extensions

import com.squareup.moshi.JsonAdapter
import retrofit2.HttpException

inline fun <T> JsonAdapter<T>.fromJsonOrNull(e: HttpException) =
    try {
        e.response()?.errorBody()?.string()?.let(::fromJson)
    } catch (ignored: Exception) {
        null
    }
