/*
 * Resolves usage, price and total figures from an invoice breakdown, either for one subscriber or
 * for the whole invoice. A non-empty subscriberId routes lookups through getSubscriber, which
 * matches subscribers by parsed service number. A one-subscriber invoice may fall back to its
 * first subscriber or to invoice-level totals.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import mobile.core.app.common.phone.ServiceNumberParser
import com.evnorix.vodafone.data.remote.model.BreakdownInvoiceJson
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPerUsage
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceJson
import com.evnorix.vodafone.data.remote.model.SubscriberJson

internal fun BreakdownInvoiceJson.getBreakdownPerUsage(subscriberId: String?): InvoiceBreakdownPerUsage? {
    return when {
        // An explicit id takes priority; if no subscriber matches, the result is null and there is
        // no fallback to the invoice-level breakdown.
        subscriberId.isNullOrEmpty().not() -> {
            getSubscriber(subscriberId)?.breakdownPerUsage
        }
        invoiceSummary?.subscriberCount == 1 -> {
            subscribers.firstOrNull()?.breakdownPerUsage
        }
        else -> invoiceBreakdownPerUsage
    }
}

internal fun BreakdownInvoiceJson.getInvoiceBreakdown(
    subscriberId: String?,
    invoiceBreakdownType: InvoiceBreakdownType,
): InvoiceBreakdownPriceJson? {
    return when {
        // This branch is checked first, so a one-subscriber invoice takes DUE_BEFORE_BILL from the
        // invoice level even when a subscriberId is given.
        invoiceSummary?.subscriberCount == 1 && InvoiceBreakdownType.DUE_BEFORE_BILL == invoiceBreakdownType -> {
            invoiceBreakdownPerPrice?.getInvoiceBreakdown(invoiceBreakdownType)
        }
        subscriberId.isNullOrEmpty().not() -> {
            getSubscriber(subscriberId)?.breakdownPerPrice?.getInvoiceBreakdown(invoiceBreakdownType)
        }
        // Without an id, a lone subscriber's own breakdown is used only if it has the requested
        // segment; otherwise the invoice-level breakdown is used.
        invoiceSummary?.subscriberCount == 1 && subscribers.firstOrNull()?.hasSegment(invoiceBreakdownType) == true -> {
            subscribers.firstOrNull()?.breakdownPerPrice?.getInvoiceBreakdown(invoiceBreakdownType)
        }
        else -> invoiceBreakdownPerPrice?.getInvoiceBreakdown(invoiceBreakdownType)
    }
}

// Subscribers are matched by their normalized service numbers.
internal fun BreakdownInvoiceJson.getSubscriber(subscriberId: String?): SubscriberJson? {
    // Numbers that both fail to parse compare as null == null, so a null or unparseable id can
    // match a subscriber whose serviceId is also unparseable.
    return subscriberList?.subscriber?.find { subscriberJson ->
        ServiceNumberParser.parse(subscriberJson.serviceId)?.let { msisdn ->
            ServiceNumberParser.asString(msisdn)
        } == ServiceNumberParser.parse(subscriberId)?.let { msisdn ->
            ServiceNumberParser.asString(msisdn)
        }
    }
}

internal val BreakdownInvoiceJson.subscribers: List<SubscriberJson>
    get() = subscriberList?.subscriber ?: emptyList()

internal fun BreakdownInvoiceJson.getTotalDiscountWithoutVat(subscriberId: String?): Double {
    return when {
        subscriberId.isNullOrEmpty().not() -> {
            getSubscriber(subscriberId)?.breakdownPerPrice?.totalDiscountWithoutVat
        }
        else -> invoiceSummary?.totalDiscountWithoutVat
    } ?: 0.0
}

internal fun BreakdownInvoiceJson.getTotalPriceWithVat(subscriberId: String?): Double {
    return when {
        subscriberId.isNullOrEmpty().not() -> {
            // With a single subscriber, the summary total is returned without looking up the id.
            if (invoiceSummary?.subscriberCount == 1) {
                invoiceSummary?.totalPriceWithVat
            } else {
                getSubscriber(subscriberId)?.breakdownPerPrice?.totalPriceWithVat
            }
        }
        else -> invoiceSummary?.totalPriceWithVat
    } ?: 0.0
}

internal fun BreakdownInvoiceJson.hasSubscriberSegment(type: InvoiceBreakdownType): Boolean {
    return subscribers.any { it.hasSegment(type) }
}
