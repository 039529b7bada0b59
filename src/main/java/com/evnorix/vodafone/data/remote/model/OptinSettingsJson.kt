/*
 * Holds a set of consent and restriction flags, each a JSON boolean that becomes false when its
 * key is missing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OptinSettingsJson(
    @Json(name = "tnpsFlag") val tnpsFlag: Boolean = false,
    @Json(name = "gdprRestrictionFlag") val gdprRestrictionFlag: Boolean = false,
    @Json(name = "notAllowedCookieManagement") val notAllowedCookieManagement: Boolean = false,
    @Json(name = "localizationOptin") val localizationOptin: Boolean = false,
    @Json(name = "trafficDataOptin") val trafficDataOptin: Boolean = false,
    @Json(name = "optinPersonalIdentification") var optinPersonalIdentification: Boolean = false,
    @Json(name = "3rdPartyCommercialAndOtherCommunications") val thirdPartyCommercialAndOtherCommunications: Boolean = false,
    @Json(name = "commercialCommunication") val commercialCommunication: Boolean = false,
    @Json(name = "vfPublicRegisterThirdParty") val vfPublicRegisterThirdParty: Boolean = false,
    @Json(name = "vfPublicRegisterPhone") val vfPublicRegisterPhone: Boolean = false,
    @Json(name = "vfPublicRegisterEmail") val vfPublicRegisterEmail: Boolean = false
)
