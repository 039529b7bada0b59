/*
 * Maps each InvoiceBreakdownType to the matching price section of an InvoiceBreakdownPerPriceJson.
 * It returns null when that section is absent.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPerPriceJson
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceJson

fun InvoiceBreakdownPerPriceJson.getInvoiceBreakdown(
    type: InvoiceBreakdownType,
): InvoiceBreakdownPriceJson? {
    // The when is exhaustive over the enum, so a new InvoiceBreakdownType constant fails to
    // compile here until it gets a branch.
    return when (type) {
        InvoiceBreakdownType.RECURRING_CHARGES -> recurringCharges
        InvoiceBreakdownType.NON_RECURRING_CHARGES -> nonRecurringChargesAndUsage
        InvoiceBreakdownType.BILLING_ACCOUNT_CHARGES -> billingAccountCharges
        InvoiceBreakdownType.DUE_BEFORE_BILL -> dueBeforeThisBill
        InvoiceBreakdownType.ROUNDING -> rounding
        InvoiceBreakdownType.ADJUSTMENTS -> adjustments
    }
}
