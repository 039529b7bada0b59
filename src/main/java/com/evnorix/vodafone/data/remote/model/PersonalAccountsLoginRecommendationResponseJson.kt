/*
 * Login recommendation naming a billing account, a role and a service number, all nullable strings
 * with no enum check.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalAccountsLoginRecommendationResponseJson(
    @Json(name = "billingAccountNumber") val billingAccountNumber: String? = null,
    @Json(name = "role") val role: String? = null,
    @Json(name = "serviceNumber") val serviceNumber: String? = null
)
