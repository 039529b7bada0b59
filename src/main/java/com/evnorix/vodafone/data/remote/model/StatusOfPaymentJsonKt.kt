/*
 * Helpers for payment statuses: one turns a string into a status, and one tells whether a status
 * still needs payment; JvmName sets the class name that Java callers see.
 */
@file:JvmName("StatusOfPaymentJsonKt")

package com.evnorix.vodafone.data.remote.model

/**
 * Checks the receiver against each constant's name, case-sensitively and with no trimming. Names
 * are already upper case, so "PARTIALLY_PAID" gives PARTIALLY_PAID, while the wire form
 * "partiallyPaid" or "paid" falls through to null.
 */
fun String.getStatusOfPayment(): StatusOfPaymentJson? {
    return when (this) {
        StatusOfPaymentJson.PAID.name.uppercase() -> StatusOfPaymentJson.PAID
        StatusOfPaymentJson.UNPAID.name.uppercase() -> StatusOfPaymentJson.UNPAID
        StatusOfPaymentJson.PARTIALLY_PAID.name.uppercase() -> StatusOfPaymentJson.PARTIALLY_PAID
        StatusOfPaymentJson.DO_NOT_PAY.name.uppercase() -> StatusOfPaymentJson.DO_NOT_PAY
        StatusOfPaymentJson.OVERPAID.name.uppercase() -> StatusOfPaymentJson.OVERPAID
        StatusOfPaymentJson.UNPAID_OVERDUE.name.uppercase() -> StatusOfPaymentJson.UNPAID_OVERDUE
        StatusOfPaymentJson.PREPAID.name.uppercase() -> StatusOfPaymentJson.PREPAID
        StatusOfPaymentJson.UNDERPAID.name.uppercase() -> StatusOfPaymentJson.UNDERPAID
        StatusOfPaymentJson.UNPAID_INCLUDE_OVERDUE.name.uppercase() -> StatusOfPaymentJson.UNPAID_INCLUDE_OVERDUE
        StatusOfPaymentJson.SUFFICIENTLY_PAID.name.uppercase() -> StatusOfPaymentJson.SUFFICIENTLY_PAID
        StatusOfPaymentJson.IN_CREATION.name.uppercase() -> StatusOfPaymentJson.IN_CREATION
        else -> null
    }
}

/**
 * True only for the five owing states listed; for example OVERPAID, PREPAID and DO_NOT_PAY give
 * false. The list is built again on each call.
 */
fun StatusOfPaymentJson.isToBePaid() = listOf(
    StatusOfPaymentJson.UNPAID,
    StatusOfPaymentJson.PARTIALLY_PAID,
    StatusOfPaymentJson.UNPAID_OVERDUE,
    StatusOfPaymentJson.UNDERPAID,
    StatusOfPaymentJson.UNPAID_INCLUDE_OVERDUE
).contains(this)
