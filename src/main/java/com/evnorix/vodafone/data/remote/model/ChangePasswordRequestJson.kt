/*
 * Request body for a password change: current and new passwords, authorization level and access
 * type.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Null fields are left out of the written JSON unless nulls are serialized.
 */
@JsonClass(generateAdapter = true)
class ChangePasswordRequestJson(
    @Json(name = "currentPassword") val currentPassword: String? = null,
    @Json(name = "newPassword") val newPassword: String? = null,
    @Json(name = "authorizationLevel") val authorizationLevel: PrivTypeJson? = null,
    @Json(name = "accessType") val accessType: LoginAccessTypeJson? = null
)
