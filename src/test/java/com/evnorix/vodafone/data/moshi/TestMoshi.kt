package com.evnorix.vodafone.data.moshi

import com.evnorix.vodafone.business.onenet.model.DirectNumberJsonAdapter
import com.evnorix.vodafone.business.onenet.model.IntegerWithOffJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * A Moshi built like MCareApplication.buildMoshi, for tests that talk to the stand-in back end
 * with the app's JSON models.
 */
fun appMoshi(): Moshi = Moshi.Builder()
    .add(TokenIdJsonAdapter())
    .add(FallbackEnumJsonAdapterFactory())
    .add(DateFormatJsonAdapterFactory())
    .add(DateTimeFormatJsonAdapterFactory())
    .add(DateJsonDeserializer())
    .add(DateTimeJsonDeserializer())
    .add(LocalTimeJsonAdapter())
    .add(IntToBooleanJsonAdapter())
    .add(VfPassOfferEligibilityJsonAdapter())
    .add(DirectNumberJsonAdapter())
    .add(IntegerWithOffJsonAdapter())
    .add(YesNoToBooleanJsonAdapter())
    .add(BundleJsonAdapter())
    .add(StringJsonAdaptersFactory())
    .add(KotlinJsonAdapterFactory())
    .build()
