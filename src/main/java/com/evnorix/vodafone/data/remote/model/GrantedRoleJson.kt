/*
 * Holds one granted role as read from JSON; every field is nullable and defaults to null, so
 * missing keys parse without error.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Implements java.io.Serializable, so its enum fields type and status, which as Kotlin enums are
 * serializable, travel with it.
 */
@JsonClass(generateAdapter = true)
class GrantedRoleJson(
    @Json(name = "roleId") val roleId: String? = null,
    @Json(name = "crmId") val crmId: String? = null,
    @Json(name = "type") val type: GrantedRoleTypeJson? = null,
    @Json(name = "serviceNumber") val serviceNumber: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "siebelName") val siebelName: String? = null,
    @Json(name = "siebelNickname") val siebelNickname: String? = null,
    @Json(name = "status") val status: GrantedRoleStatusJson? = null
) : Serializable
