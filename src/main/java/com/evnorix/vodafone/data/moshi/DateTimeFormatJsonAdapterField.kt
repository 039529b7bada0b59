package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Reads and writes a date field in the given Joda-Time pattern, e.g. "yyyy-MM-dd", through
 * DateTimeFormatJsonAdapterFactory (DateTime) or DateFormatJsonAdapterFactory (Date).
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class DateTimeFormatJsonAdapterField(val format: String)
