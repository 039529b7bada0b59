/*
 * Maps JSON price type names to constants. The plural UnitPrices maps to the singular UNIT_PRICE.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductPriceTypeJson {
    @Json(name = "RecurringCharge")
    RECURRING_CHARGE,
    @Json(name = "OneTimeCharge")
    ONE_TIME_CHARGE,
    @Json(name = "SalesPrice")
    SALES_PRICE,
    @Json(name = "UnitPrices")
    UNIT_PRICE,
    /**
     * UNKNOWN, placed last, is the constant carrying the FallbackEnumValue mark.
     */
    @FallbackEnumValue
    UNKNOWN
}
