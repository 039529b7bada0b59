/*
 * Parses an eSIM eligibility reply whose only field of its own is the nested simSwap object.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EsimEligibilityResponseJson(
    @Json(name = "simSwap") val simSwap: SimSwapModelJson? = null
) : BaseResponseJson() {

    /**
     * Nested result holding a Boolean value and a valueReason string; both stay null when the
     * server leaves them out.
     */
    @JsonClass(generateAdapter = true)
    class SimSwapModelJson(
        @Json(name = "value") val value: Boolean? = null,
        @Json(name = "valueReason") val valueReason: String? = null
    )
}
