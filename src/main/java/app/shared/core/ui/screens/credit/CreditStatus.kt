package app.shared.core.ui.screens.credit

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.billing.credit.StatusCreditDialogFragmentArgs
import java.text.DateFormat

/** The prepaid credit and extra credit, each with the date it is valid until, as far as they are known. */
class CreditStatus : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = ActivityNavigator.getFragmentArgs<StatusCreditDialogFragmentArgs>(this)!!
        val date = DateFormat.getDateInstance()
        val lines = listOfNotNull(
            args.creditAmount?.let { Formatter.formatAmountWithCZK(requireContext(), it) },
            args.creditValidity?.let(date::format),
            args.extraCreditAmount?.let { Formatter.formatAmountWithCZK(requireContext(), it) },
            args.extraCreditValidity?.let(date::format)
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(Localization.getText("billing.prepaid.credit.screen_title"))
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
