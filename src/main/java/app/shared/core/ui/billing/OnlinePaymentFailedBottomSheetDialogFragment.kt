package app.shared.core.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.billing.OnlinePaymentFailedBottomSheetDialogFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The online payment that failed: paying an invoice or topping up. */
enum class PaymentFailedType { INVOICE, TOP_UP }

/** Tells that an online payment failed: its kind as the title, the message of the args below it. */
class OnlinePaymentFailedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ActivityNavigator.getFragmentArgs<OnlinePaymentFailedBottomSheetDialogFragmentArgs>(this)!!
        val title = Localization.getText(if (args.paymentFailedType == PaymentFailedType.TOP_UP) "billing.topup_failed.title" else "billing.payment_failed.title")
        val message = args.messageText ?: args.messageRes?.let { getString(it) }
        return TextView(requireContext()).apply { text = listOfNotNull(title, message).joinToString("\n") }
    }
}
