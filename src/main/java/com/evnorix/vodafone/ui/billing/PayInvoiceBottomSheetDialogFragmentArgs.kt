package com.evnorix.vodafone.ui.billing

import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * What the pay-invoice sheet pays: a bill of (or, when [prepaid], a top-up for) [msisdn], with
 * [amount] in whole crowns and the due [date] when known, and the variable symbol [withVs] of the
 * invoice paid. With [amountEditable] the user chooses the amount.
 */
@Parcelize
class PayInvoiceBottomSheetDialogFragmentArgs(
    val amountEditable: Boolean,
    val prepaid: Boolean,
    val msisdn: String,
    val amount: Int? = null,
    val date: DateTime? = null,
    val withOpen: Boolean = false,
    val withMessage: String? = null,
    val withPartialAmount: Boolean = false,
    val withVs: String? = null
) : DialogFragmentArgs<PayInvoiceBottomSheetDialogFragment>
