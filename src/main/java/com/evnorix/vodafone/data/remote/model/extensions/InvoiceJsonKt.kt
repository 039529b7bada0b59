/*
 * Treats an invoice as still owing only when its payment status is UNPAID or PARTIALLY_PAID. Any
 * other status gives false.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.InvoiceJson
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson

fun InvoiceJson.isToBePaid(): Boolean {
    return statusOfPayment == StatusOfPaymentJson.UNPAID ||
        statusOfPayment == StatusOfPaymentJson.PARTIALLY_PAID
}
