package com.evnorix.vodafone.ui.billing

import app.binding.domain.billing.Invoice
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

/** The bill whose breakdown is shown, of the billing account [accountId]. */
@Parcelize
class InvoiceBreakdownActivityArgs(val invoice: Invoice, val accountId: String) : ActivityArgs<InvoiceBreakdownActivity>
