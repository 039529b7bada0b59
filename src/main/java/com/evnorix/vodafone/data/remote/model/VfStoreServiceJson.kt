/*
 * Two store service values tagged through ApiValue with wire strings, and Moshi codegen generates
 * no adapter for this enum.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import app.shared.core.data.api.ApiValue

@JsonClass(generateAdapter = false)
enum class VfStoreServiceJson {

    @ApiValue("online_booking")
    ONLINE_BOOKING,

    @ApiValue("business_advisor")
    BUSINESS_ADVISOR
}
