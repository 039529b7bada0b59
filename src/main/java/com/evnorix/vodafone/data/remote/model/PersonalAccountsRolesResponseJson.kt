/*
 * Holds the granted roles list, which is null when "roles" is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalAccountsRolesResponseJson(
    @Json(name = "roles") val roles: List<GrantedRoleJson>? = null
)
