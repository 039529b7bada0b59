/*
 * Qualifier routing a property to VfPassOfferEligibilityJsonAdapter; runtime retention lets Moshi
 * see it.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@JsonQualifier
@Retention(RUNTIME)
annotation class VfPassOfferEligibilityJsonAdapterField
