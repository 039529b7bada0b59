/*
 * Maps the backend's unit strings, among them time, data size, currency and message units, onto
 * enum constants, with UNKNOWN as the unnamed FallbackEnumValue constant.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class UnitOfMeasurementJson {

    @FallbackEnumValue UNKNOWN,

    @Json(name = "Sec") SEC,
    @Json(name = "Min") MIN,
    @Json(name = "Hour") HOUR,
    @Json(name = "Day") DAY,
    @Json(name = "Month") MONTH,
    @Json(name = "Week") WEEK,
    @Json(name = "Year") YEAR,

    @Json(name = "B") BYTE,
    @Json(name = "kB") kB,
    @Json(name = "MB") MB,
    @Json(name = "GB") GB,

    @Json(name = "Czk") CZK,
    @Json(name = "Pc") PC,
    @Json(name = "SMS") SMS,
    @Json(name = "MMS") MMS,

    @Json(name = "Mbps") MEGABYTES_PER_SECOND;

    /**
     * True for the four size units and for Mbps, which is a rate; every other unit, UNKNOWN
     * included, is false.
     */
    fun isDataUnit() = this in arrayOf(
        MEGABYTES_PER_SECOND, GB, MB, kB, BYTE
    )
}
