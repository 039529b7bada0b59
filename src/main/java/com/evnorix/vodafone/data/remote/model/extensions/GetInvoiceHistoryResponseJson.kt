/*
 * Query helpers over an invoice history response that treat a null invoice list like an empty one.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.GetInvoiceHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.InvoiceJson

val GetInvoiceHistoryResponseJson.isAnyInvoiceUnpaid get(): Boolean {
    return invoices.orEmpty().any { it.isToBePaid() }
}

fun GetInvoiceHistoryResponseJson.getInvoice(invoiceNumber: Long): InvoiceJson? {
    return invoices?.firstOrNull { it.invoiceNumber?.toLong() == invoiceNumber }
}

val GetInvoiceHistoryResponseJson.getMaxInvoicePriceWithVAT: Double get() {
    // Yields 0.0 when invoices is null or empty, otherwise the largest totalPriceWithVAT; for
    // example, 120.0 and 340.5 give 340.5.
    return (invoices ?: return 0.0).map { it.totalPriceWithVAT }.maxOrNull() ?: 0.0
}

val GetInvoiceHistoryResponseJson.isEmpty: Boolean get() = invoices.isNullOrEmpty()
