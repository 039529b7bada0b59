package com.evnorix.vodafone.data.moshi

import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Marks the enum constant that FallbackEnumJsonAdapterFactory returns for a value the enum does
 * not know; needs runtime retention for reflection.
 */
@Retention(RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class FallbackEnumValue
