/*
 * Request body for booking a store slot: slot, contact details, note, company id and a privacy
 * agreement flag.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.IntToBooleanJsonAdapterField

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * privacyTermsAgreement defaults to true, so callers that omit it still send agreement.
 */
@JsonClass(generateAdapter = true)
class VfStoresReservationRequestJson(
    @Json(name = "slot") val slot: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "msisdn") val msisdn: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "company_id") val companyId: String? = null,
    @Json(name = "privacy_terms_agreement") @IntToBooleanJsonAdapterField val privacyTermsAgreement: Boolean = true
)
