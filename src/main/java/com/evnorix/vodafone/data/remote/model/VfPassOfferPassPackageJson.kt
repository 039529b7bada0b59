/*
 * Describes one pass package offer decoded by Moshi, with every field optional and null when its
 * key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.VfPassOfferEligibilityJsonAdapterField

@JsonClass(generateAdapter = true)
class VfPassOfferPassPackageJson(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "eligibility")
    @VfPassOfferEligibilityJsonAdapterField
    val eligibility: VfPassOfferEligibility? = null,
    @Json(name = "usedInstances")
    val usedInstances: Int? = null,
    @Json(name = "maxInstances")
    val maxInstances: Int? = null,
    @Json(name = "price")
    val price: Double? = null
)
