/*
 * Collects the voice, SMS and MMS usage entries that are present, ordered by their order field.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPerUsage
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageJson

val InvoiceBreakdownPerUsage.usages: List<InvoiceBreakdownUsageJson>
    get() = listOfNotNull(voice, sms, mms).sortedBy { it.order }
