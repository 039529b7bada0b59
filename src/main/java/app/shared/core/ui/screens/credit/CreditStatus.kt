package app.shared.core.ui.screens.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.creditstatus.CreditStatusInfo
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.ui.databinding.CreditStatusBottomSheetBinding
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.billing.credit.StatusCreditDialogFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DateFormat

/**
 * The credit status sheet (CreditStatusBottomSheetBinding): the prepaid credit and extra credit,
 * each with the date it is valid until, as far as they are known.
 */
class CreditStatus : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ActivityNavigator.getFragmentArgs<StatusCreditDialogFragmentArgs>(this)!!
        val date = DateFormat.getDateInstance()
        val binding = CreditStatusBottomSheetBinding.inflate(inflater, container, false)
        binding.setCreditStatus(CreditStatusInfo(
            Localization.getText("billing.prepaid.credit.screen_title"),
            args.creditAmount?.let { Formatter.formatAmountWithCZK(requireContext(), it) },
            args.creditValidity?.let(date::format),
            args.extraCreditAmount?.let { Formatter.formatAmountWithCZK(requireContext(), it) },
            args.extraCreditValidity?.let(date::format)
        ))
        binding.executePendingBindings()
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
