/*
 * Server use-case codes of the form BSSAPI-UC-00NN, each mapped to the constant with the same
 * two-digit suffix, for example "BSSAPI-UC-0007" to CASE_07.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StatusUseCaseJson {
    /**
     * Has no wire code of its own and carries the FallbackEnumValue annotation from the data.moshi
     * package.
     */
    @FallbackEnumValue CASE_UNKNOWN,
    @Json(name = "BSSAPI-UC-0001") CASE_01,
    @Json(name = "BSSAPI-UC-0002") CASE_02,
    @Json(name = "BSSAPI-UC-0003") CASE_03,
    @Json(name = "BSSAPI-UC-0004") CASE_04,
    @Json(name = "BSSAPI-UC-0005") CASE_05,
    @Json(name = "BSSAPI-UC-0006") CASE_06,
    @Json(name = "BSSAPI-UC-0007") CASE_07,
    @Json(name = "BSSAPI-UC-0008") CASE_08,
    @Json(name = "BSSAPI-UC-0009") CASE_09,
    @Json(name = "BSSAPI-UC-0010") CASE_10,
    @Json(name = "BSSAPI-UC-0011") CASE_11,
    @Json(name = "BSSAPI-UC-0012") CASE_12
}
