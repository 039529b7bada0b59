package app.mobile.core.ui.base.navigation

import androidx.fragment.app.FragmentActivity
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragmentArgs
import lib.mcare.core.ui.common.dialog.DialogService

/** Opens the app's sheets over an activity. */
object DialogLauncher {

    /** The pay-invoice sheet for [args]; shown as a fragment of [activity], so [dialogService] is not needed for it. */
    @Suppress("UNUSED_PARAMETER")
    fun showPayInvoice(activity: FragmentActivity, dialogService: DialogService, args: PayInvoiceBottomSheetDialogFragmentArgs) =
        ActivityNavigator.showDialog(activity, args)
}
