/*
 * Request body sending a list of opt-in flags for an account number, tagged with an authorization
 * role; every field may be null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetOptInFlagsRequestJson(
        @Json(name = "accountNumber")
        val accountNumber: String? = null,

        @Json(name = "authorizationRole")
        val authorizationRole: OptInAuthorizationRoleJson? = null,

        @Json(name = "optInFlags")
        val optInFlags: List<OptInFlagJson>? = null
)
