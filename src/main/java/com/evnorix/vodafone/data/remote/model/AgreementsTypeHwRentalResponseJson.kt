/*
 * Reply listing hardware rental agreements on top of BaseResponseJson; the list is null when the
 * key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AgreementsTypeHwRentalResponseJson (
        @Json(name = "agreements") val agreements: List<HwRentalAgreementJson>? = null
) : BaseResponseJson()
