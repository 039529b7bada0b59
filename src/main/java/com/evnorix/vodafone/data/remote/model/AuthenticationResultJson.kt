/*
 * Login result with token, account, expiry, roles and logged-in account details.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.remote.TokenId
import org.joda.time.DateTime
import java.io.Serializable

/**
 * tokenId, accountId and expiration are non-null with no defaults, so the generated adapter
 * rejects a reply missing any of them; TokenId and DateTime need adapters registered on the Moshi
 * instance.
 */
@Suppress("NewApi")
@JsonClass(generateAdapter = true)
class AuthenticationResultJson(
        @Json(name = "tokenId") val tokenId: TokenId,
        @Json(name = "accountId") val accountId: String,
        @Json(name = "expiration") val expiration: DateTime,
        @Json(name = "grantedRoles") val grantedRoles: List<GrantedRoleJson>?,
        @Json(name = "loggedBillingAccountNumber") val loggedBillingAccountNumber: String?,
        @Json(name = "loggedRole") val loggedRole: String?,
        @Json(name = "loggedServiceNumber") val loggedServiceNumber: String?,
        @Json(name = "digisubOnly") val digisubOnly: Boolean?
) : Serializable
