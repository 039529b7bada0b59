/*
 * Maps uppercase weekday names in JSON to constants. Moshi matches on the name string, while value
 * numbers the week from SUNDAY as 0 to SATURDAY as 6.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DayOfWeekJson(val value: Int) {
    @Json(name = "SUNDAY") SUNDAY(0),
    @Json(name = "MONDAY") MONDAY(1),
    @Json(name = "TUESDAY") TUESDAY(2),
    @Json(name = "WEDNESDAY") WEDNESDAY(3),
    @Json(name = "THURSDAY") THURSDAY(4),
    @Json(name = "FRIDAY") FRIDAY(5),
    @Json(name = "SATURDAY") SATURDAY(6)
}
