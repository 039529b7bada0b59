/*
 * Decodes outage status with its time window, and classifies it with two checks.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OutageInfoResponseJson(
        @Json(name = "outage") val outage: Boolean? = null,
        @Json(name = "outageType") val outageType: String? = null,
        @Json(name = "from") val fromDate: String? = null,
        @Json(name = "to") val toDate: String? = null
) {

    /**
     * True only when outage is exactly true and outageType equals "Outage"; a null outage counts
     * as false.
     */
    fun isFullOutage(): Boolean {
        return outage == true && outageType == "Outage"
    }

    /**
     * Same rule with "ReadMode", so outage true with any other type satisfies neither check.
     */
    fun isReadMode(): Boolean {
        return outage == true && outageType == "ReadMode"
    }
}
