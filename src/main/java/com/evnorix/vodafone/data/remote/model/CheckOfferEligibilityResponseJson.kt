/*
 * Offer eligibility response that adds three optional fields to BaseResponseJson. Moshi sets them
 * after construction, so any key missing from the JSON stays null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckOfferEligibilityResponseJson : BaseResponseJson() {
	@Json(name = "activationIsAvailable") var activationIsAvailable: Boolean? = null
	@Json(name = "offerIsAvailable") var offerIsAvailable: Boolean? = null
	@Json(name = "offerPartNumber") var offerPartNumber: String? = null
}
