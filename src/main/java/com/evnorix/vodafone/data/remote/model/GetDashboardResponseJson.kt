/*
 * Defines the Moshi shape of the dashboard response: one top-level class of optional sections,
 * each read from the JSON key of the same name, plus nested types for outage entries, boosters and
 * eSIM downloads. The generated adapter fills each constructor parameter from its key and uses the
 * null default when the key is absent, so callers must null-check every section. Dates use two
 * types, Joda DateTime and java.util.Date, and Moshi needs an adapter registered for each or
 * building the adapter fails.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.joda.time.DateTime

/**
 * statusCodes and serviceOutageInfo are var, so they can be replaced after parsing while the other
 * sections stay fixed. The statusCodes list may hold null entries, which Moshi keeps as they
 * appear in the array.
 */
@JsonClass(generateAdapter = true)
class GetDashboardResponseJson(
    @Json(name = "currentSpending") val currentSpending: DashboardCurrentSpendingJson? = null,
    @Json(name = "currentSpendingCa") val currentSpendingCa: DashboardCurrentSpendingCaJson? = null,
    @Json(name = "billingBalance") val billingBalance: DashboardBillingBalanceJson? = null,
    @Json(name = "smartOverviewSubs") val smartOverviewSubs: DashboardSmartOverviewSubsJson? = null,
    @Json(name = "creditInfo") val creditInfo: DashboardCreditInfoJson? = null,
    @Json(name = "dailySpend") val dailySpend: DashboardDailySpendJson? = null,
    @Json(name = "info") val info: DashboardInfoJson? = null,
    @Json(name = "statusCodes") var statusCodes: List<EioStatusCode?>? = null,
    @Json(name = "serviceOutageInfo") var serviceOutageInfo: List<DashboardServiceOutageInfoJson>? = null,
    @Json(name = "data") val data: DashboardDataJson? = null,
    @Json(name = "billing") val billing: DashboardBillingJson? = null,
    @Json(name = "esim") val esim: DashboardESimJson? = null,
    @Json(name = "prepaid") val prepaid: DashboardPrepaidJson? = null,
    @Json(name = "paygo") val paygo: DashboardPayGoJson? = null
) : BaseResponseJson() {

    /**
     * One outage entry; startDate and endDate are Joda DateTime, so they need a DateTime adapter,
     * and either may be null for an open-ended or undated outage record.
     */
    @JsonClass(generateAdapter = true)
    class DashboardServiceOutageInfoJson(
        @Json(name = "startDate") val startDate: DateTime? = null,
        @Json(name = "endDate") val endDate: DateTime? = null,
        @Json(name = "subscriberId") val subscriberId: String? = null,
        @Json(name = "addressLocation") val addressLocation: AddressJson? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "serviceTypes") val serviceTypes: List<String?>? = null,
        @Json(name = "serviceNumber") val serviceNumber: String? = null
    )

    /**
     * Booster amounts are Int and price is Double; expirationDate uses java.util.Date, unlike the
     * outage dates above.
     */
    @JsonClass(generateAdapter = true)
    class DashboardBoosterJson(
        @Json(name = "error") val error: Boolean? = null,
        @Json(name = "expirationDate") val expirationDate: Date? = null,
        @Json(name = "availableAmount") val availableAmount: Int? = null,
        @Json(name = "maximumAmount") val maximumAmount: Int? = null,
        @Json(name = "price") val price: Double? = null,
        @Json(name = "active") val active: Boolean? = null,
        @Json(name = "productId") val productId: String? = null,
        @Json(name = "activationProductId") val activationProductId: String? = null
    )

    //region ESIM
    @JsonClass(generateAdapter = true)
    class DashboardESimJson(
        @Json(name = "readyForDownload") val readyForDownload: List<ReadyForDownloadJson?>? = null
    ) {

        /**
         * One pending eSIM download; the list above may contain null entries.
         */
        @JsonClass(generateAdapter = true)
        class ReadyForDownloadJson(
            @Json(name = "orderType") val orderType: String? = null,
            @Json(name = "serviceNumber") val serviceNumber: String? = null
        )
    }
    //endregion

}
