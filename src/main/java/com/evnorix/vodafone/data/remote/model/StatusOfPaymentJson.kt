/*
 * Payment statuses as the server sends them, each constant tied to a camelCase wire name.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StatusOfPaymentJson {
    @Json(name = "paid") PAID,
    @Json(name = "unpaid") UNPAID,
    @Json(name = "partiallyPaid") PARTIALLY_PAID,
    @Json(name = "doNotPay") DO_NOT_PAY,
    @Json(name = "overpaid") OVERPAID,
    @Json(name = "unpaidOverdue") UNPAID_OVERDUE,
    @Json(name = "prepaid") PREPAID,
    @Json(name = "underpaid") UNDERPAID,
    @Json(name = "unpaidIncludeOverdue") UNPAID_INCLUDE_OVERDUE,
    @Json(name = "sufficientlyPaid") SUFFICIENTLY_PAID,
    @Json(name = "inCreation") IN_CREATION
}
