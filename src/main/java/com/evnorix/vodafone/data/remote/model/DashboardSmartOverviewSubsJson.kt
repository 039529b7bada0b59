/*
 * Sits at the top of the smart overview nesting, holding a customer account number and the
 * collection object that in turn carries the balance list.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardSmartOverviewSubsJson(
    @Json(name = "customerAccountNumber") val customerAccountNumber: String? = null,
    @Json(name = "smartOverviewSubsCollection") val smartOverviewSubsCollection: DashboardSmartOverviewSubsCollectionJson? = null
)
