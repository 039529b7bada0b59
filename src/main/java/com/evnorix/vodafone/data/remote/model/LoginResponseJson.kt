/*
 * Parses the full login response, which extends BaseResponseJson and is open to subclassing.
 * Unlike the lite response, several fields have non-null defaults: privType falls back to
 * END_USER, accessType to STANDARD, the lists to empty and the flags to false. A missing key
 * therefore yields that default instead of null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.remote.TokenId

/**
 * With generated adapters, a key that is present with an explicit null for a non-nullable property
 * such as subscriptions or accessType fails the parse instead of taking the default.
 */
@JsonClass(generateAdapter = true)
open class LoginResponseJson(
    @Json(name = "tokenId") val tokenId: TokenId? = null,
    @Json(name = "privType") val privType: PrivTypeJson = PrivTypeJson.END_USER,
    @Json(name = "displaySettings") val displaySettings: DisplaySettingsJson? = null,
    @Json(name = "displayWebchatSettings") val displayWebchatSettings: List<String> = emptyList(),
    @Json(name = "payer") val payer: PayerJson? = null,
    @Json(name = "payers") val payers: List<PayerJson>? = null,
    @Json(name = "displayBannerSettings") val displayBannerSettings: List<DisplayBannerSettingsJson>? = null,
    @Json(name = "disableMsisdnSwitch") val disableMsisdnSwitch: Boolean = false,
    @Json(name = "subscriptions") val subscriptions: List<SubscriptionJson> = emptyList(),
    @Json(name = "customer") val customer: CustomerJson? = null,
    @Json(name = "accessType") val accessType: LoginAccessTypeJson = LoginAccessTypeJson.STANDARD,
    @Json(name = "acrResult") val acrResult: AcrResultJson? = null,
    @Json(name = "refreshTokens") val refreshTokens: RefreshTokensJson? = null,
    @Json(name = "passwordWeakness") val passwordWeakness: Boolean = false,
    @Json(name = "forcedMigration") val forcedMigration: Boolean = false
): BaseResponseJson()
