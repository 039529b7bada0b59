/*
 * Describes one group member by msisdn and subscription name, and isGroupMaster defaults to false
 * when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MemberDetailJson(
    @Json(name = "msisdn") val msisdn: String? = null,
    @Json(name = "subscriptionName") val subscriptionName: String? = null,
    @Json(name = "isGroupMaster") val isGroupMaster: Boolean = false
)
