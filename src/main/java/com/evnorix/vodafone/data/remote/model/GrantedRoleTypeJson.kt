/*
 * Maps the three role type strings twice: for Moshi through @Json, and for the shared ApiValue
 * annotation imported as ServerName. Each constant carries the same string in both.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue as ServerName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GrantedRoleTypeJson {
    @Json(name = "User")
    @ServerName("User")
    USER,
    @Json(name = "BillingAdmin")
    @ServerName("BillingAdmin")
    BILLING_ADMIN,
    @Json(name = "Admin")
    @ServerName("Admin")
    ADMIN
}
