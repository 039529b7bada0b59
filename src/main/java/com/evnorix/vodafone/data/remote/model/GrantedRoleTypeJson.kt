package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GrantedRoleTypeJson {
    @Json(name = "User")
    @ApiValue("User")
    USER,
    @Json(name = "BillingAdmin")
    @ApiValue("BillingAdmin")
    BILLING_ADMIN,
    @Json(name = "Admin")
    @ApiValue("Admin")
    ADMIN
}
