/*
 * True when breakdownPerPrice exists and yields a breakdown for the given type.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.SubscriberJson

fun SubscriberJson.hasSegment(type: InvoiceBreakdownType): Boolean =
    breakdownPerPrice?.getInvoiceBreakdown(type) != null
