package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Selects IntToBooleanJsonAdapter; needs runtime retention for reflection.
 */
@JsonQualifier
@Retention(RUNTIME)
annotation class IntToBooleanJsonAdapterField
