/*
 * Names the price sections selectable through getInvoiceBreakdown.
 */
package com.evnorix.vodafone.data.remote.model.extensions

enum class InvoiceBreakdownType {
    RECURRING_CHARGES,
    NON_RECURRING_CHARGES,
    DUE_BEFORE_BILL,
    ROUNDING,
    ADJUSTMENTS,
    BILLING_ACCOUNT_CHARGES
}
