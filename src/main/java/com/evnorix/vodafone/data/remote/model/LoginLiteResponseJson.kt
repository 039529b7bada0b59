/*
 * Holds a login response in which every field is nullable and defaults to null, so any key missing
 * from the JSON leaves its property null instead of failing the parse. It extends BaseResponseJson
 * and carries lite variants of the subscription, customer, payer, credit, invoice, usage and
 * overview data, plus the refresh tokens.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginLiteResponseJson(
    @Json(name = "privType") val privType: PrivTypeJson? = null,
    @Json(name = "apiVersion") val apiVersion: String? = null,
    @Json(name = "subscriptions") val subscriptions: List<SubscriptionLiteJson>? = null,
    @Json(name = "customer") val customer: CustomerLiteJson? = null,
    @Json(name = "payer") val payer: PayerLiteJson? = null,
    @Json(name = "creditInfo") val creditInfo: CreditInfoLiteJson? = null,
    @Json(name = "invoiceHistory") val invoiceHistory: InvoiceHistoryLiteJson? = null,
    @Json(name = "dataUsageLite") val dataUsageLite: DataUsageLiteJson? = null,
    @Json(name = "smartOverview") val smartOverview: SmartOverviewLiteJson? = null,
    @Json(name = "refreshTokens") val refreshTokens: RefreshTokensJson? = null
) : BaseResponseJson()
