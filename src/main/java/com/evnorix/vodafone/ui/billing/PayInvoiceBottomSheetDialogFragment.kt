package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.common.utils.Formatter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that pays a bill or tops up a number: the number, and the amount and variable symbol when known. */
class PayInvoiceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ActivityNavigator.getFragmentArgs<PayInvoiceBottomSheetDialogFragmentArgs>(this)!!
        val title = Localization.getText(if (args.prepaid) "dashboard.hp03.recharge.credit" else "billing.pay_invoice.title")
        return TextView(requireContext()).apply {
            text = listOfNotNull(title, args.msisdn, args.amount?.let { Formatter.formatAmountWithCZK(context, it.toDouble()) }, args.withVs).joinToString("\n")
        }
    }
}
