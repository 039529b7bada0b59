package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.binding.domain.billing.BillingService
import app.mobile.client.ui.common.args.getArgs
import app.mobile.shared.core.errors.handling.ErrorHandler
import com.evnorix.vodafone.common.utils.Formatter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** What a bill consists of: its number, total and due date, then its recurring charges and its usage. */
class InvoiceBreakdownActivity : BillingTextActivity() {

    private val billingService: BillingService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val invoice = getArgs<InvoiceBreakdownActivityArgs>()!!.invoice
        val head = arrayOf(invoice.invoiceId, Formatter.formatAmountWithCZK(this, invoice.totalAmount), invoice.dueDate.toString("d.M.yyyy"))
        show("billing.invoice_breakdown.title", *head)
        launch {
            val prices = try {
                billingService.getInvoiceBreakdown(invoice.invoiceId).invoice?.invoiceBreakdownPerPrice
            } catch (e: Exception) {
                ErrorHandler.showError(this@InvoiceBreakdownActivity)
                return@launch
            }
            val parts = listOfNotNull(prices?.recurringCharges, prices?.nonRecurringChargesAndUsage)
                .map { "${it.title.orEmpty()}: ${Formatter.formatAmountWithCZK(this@InvoiceBreakdownActivity, it.priceWithVat)}" }
            show("billing.invoice_breakdown.title", *head, *parts.toTypedArray())
        }
    }
}
