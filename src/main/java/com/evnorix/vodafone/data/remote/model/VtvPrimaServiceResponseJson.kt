/*
 * Eligibility answer as a nullable Boolean, so absent differs from false, plus optional offer
 * details in PrimaPlusOfferDetailJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvPrimaServiceResponseJson(
    @Json(name = "eligible") val eligible: Boolean? = null,
    @Json(name = "primaPlusOfferDetail") val primaPlusOfferDetail: PrimaPlusOfferDetailJson? = null
)
