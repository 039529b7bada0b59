/*
 * Full subscription record as decoded from the server, with flags, type and subtype, opt-ins,
 * payer and installation address.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * subscriberId has no default and is not nullable, so the generated adapter fails with
 * JsonDataException when it is missing or null. The three Boolean flags with a default of false
 * become false when absent, yet an explicit JSON null for them also fails. isStudent and
 * isVirtualBundled are nullable, so "absent" stays apart from false.
 */
@JsonClass(generateAdapter = true)
class SubscriptionJson(
    @Json(name = "msisdn") val msisdn: String? = null,
    @Json(name = "simName") val simName: String? = null,
    @Json(name = "isPrepaid") val isPrepaid: Boolean = false,
    @Json(name = "subscriberId") val subscriberId: String,
    @Json(name = "withContract") val withContract: Boolean = false,
    @Json(name = "isESimCapable") val isESimCapable: Boolean = false,
    @Json(name = "startDate") val startDate: Date? = null,
    @Json(name = "optIns") val optIns: List<OptInJson>? = null,
    @Json(name = "subscriptionType") val subscriptionType: SubscriptionTypeJson? = null,
    @Json(name = "subscriptionSubType") val subscriptionSubType: SubscriptionSubTypeJson? = null,
    @Json(name = "payerId") val payerId: String? = null,
    @Json(name = "isStudent") val isStudent: Boolean? = null,
    @Json(name = "isVirtualBundled") val isVirtualBundled: Boolean? = null,
    @Json(name = "optinSettings") val optinSettings: OptinSettingsJson? = null,
    @Json(name = "tariffType") val tariffType: String? = null,
    @Json(name = "installationAddress") val installationAddress: AddressJson? = null
)
