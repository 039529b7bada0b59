/*
 * Trimmed subscription using the same keys as SubscriptionJson for msisdn, type, prepaid flag,
 * payer and address. Here isPrepaid is nullable with no false default, so an absent key stays
 * null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionLiteJson(
    @Json(name = "msisdn") val msisdn: String? = null,
    @Json(name = "subscriptionType") val subscriptionType: SubscriptionTypeJson? = null,
    @Json(name = "isPrepaid") val isPrepaid: Boolean? = null,
    @Json(name = "payerId") val payerId: String? = null,
    @Json(name = "installationAddress") val installationAddress: AddressJson? = null
)
