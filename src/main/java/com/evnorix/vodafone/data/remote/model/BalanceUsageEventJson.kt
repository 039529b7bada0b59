/*
 * Moshi model of one balance usage event: the service used, amount and unit, price with and
 * without tax, currency, remaining balance, start and end dates, and target service.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BalanceUsageEventJson {
    @Json(name = "description")
    var serviceDescription: String? = null

    @Json(name = "amount")
    var amount: Double? = null

    @Json(name = "unitMeasureType")
    var measureUnit: UnitOfMeasurementJson? = null

    @Json(name = "priceWithoutTax")
    var priceWithoutTax: Double? = null

    @Json(name = "priceWithTax")
    var priceWithTax: Double? = null

    @Json(name = "currency")
    var currency: String? = null

    @Json(name = "balanceAfterUsage")
    var balanceAfterUsage: Double? = null

    /**
     * Moshi has no built-in Date adapter, so one must be registered on the Moshi instance for
     * these fields to parse.
     */
    @Json(name = "startDate")
    var startDate: Date? = null

    @Json(name = "endDate")
    var endDate: Date? = null

    @Json(name = "targetService")
    var targetService: String? = null
}
