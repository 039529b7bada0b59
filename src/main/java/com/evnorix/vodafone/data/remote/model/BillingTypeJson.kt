/*
 * Maps the wire strings "postpaid" and "prepaid" to billing type constants by exact match.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BillingTypeJson {
    @Json(name = "postpaid")
    POSTPAID,
    @Json(name = "prepaid")
    PREPAID
}
