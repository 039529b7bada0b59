/*
 * Classifies products by service kind, mapping four exact JSON strings to constants. Unlike
 * several sibling enums, no constant here is marked FallbackEnumValue.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductTypeJson {
    @Json(name = "RecurringService")
    RECURRING_SERVICE,

    @Json(name = "RegularService")
    REGULAR_SERVICE,

    @Json(name = "UsagePeriodService")
    USAGE_PERIOD_SERVICE,

    @Json(name = "Equipment")
    EQUIPMENT
}
