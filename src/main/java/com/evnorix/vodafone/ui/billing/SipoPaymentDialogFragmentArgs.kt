package com.evnorix.vodafone.ui.billing

import app.billing.SipoPaymentDialog
import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs
import kotlinx.android.parcel.Parcelize

/**
 * The bank details to pay [amount] of [invoiceNumber] to: the [account] and variable symbol [vs],
 * of a SIPO payment or, without [sipo], of a plain bank transfer.
 */
@Parcelize
class SipoPaymentDialogFragmentArgs(
    val amount: Double,
    val account: String,
    val vs: String,
    val invoiceNumber: String,
    val sipo: Boolean = true
) : DialogFragmentArgs<SipoPaymentDialog>
