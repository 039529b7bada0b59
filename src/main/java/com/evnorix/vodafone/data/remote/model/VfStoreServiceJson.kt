package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import m.n.a.f.b.d

/**
 * With generateAdapter set to false, Moshi codegen makes no adapter for this enum.
 */
@JsonClass(generateAdapter = false)
enum class VfStoreServiceJson {

    @d("online_booking")
    ONLINE_BOOKING,

    @d("business_advisor")
    BUSINESS_ADVISOR
}
