package app.billing

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.billing.SipoPaymentDialogFragmentArgs

/** The bank details to pay a bill by transfer: amount, account and variable symbol. */
class SipoPaymentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = ActivityNavigator.getFragmentArgs<SipoPaymentDialogFragmentArgs>(this)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(Localization.getText(if (args.sipo) "billing.sipo.title" else "billing.bank_transfer.title"))
            .setMessage(listOf(args.invoiceNumber, Formatter.formatAmountWithCZK(requireContext(), args.amount), args.account, args.vs).joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        fun newInstance(args: SipoPaymentDialogFragmentArgs) = SipoPaymentDialog().also { ActivityNavigator.putFragmentArgs(it, args) }
    }
}
