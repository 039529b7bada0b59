package app.deeplink.navigation

import android.app.Activity
import app.mobile.core.presentation.common.dialog.DialogFactory
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.ui.billing.BillOverviewActivity
import com.evnorix.vodafone.ui.billing.CreditHistoryActivity
import com.evnorix.vodafone.ui.billing.PrepaidBillOverviewActivity
import lib.mcare.core.ui.common.dialog.DialogService

/**
 * The call history: a prepaid number's credit history, or else the bills, whose breakdown lists the
 * calls (both are screens, so [dialogService] is not needed).
 */
@Suppress("UNUSED_PARAMETER")
fun showCallHistory(activity: Activity, dialogService: DialogService, prepaid: Boolean) {
    ActivityNavigator.start(activity, if (prepaid) CreditHistoryActivity::class.java else BillOverviewActivity::class.java, null, 0)
}

/**
 * The bills as [privType] may see them: an end user is told that they are the payer's; the payer's
 * administrators get the prepaid or postpaid bill overview.
 */
fun showPrivDialog(activity: Activity, dialogService: DialogService, privType: PrivTypeJson, prepaid: Boolean) {
    if (privType == PrivTypeJson.END_USER) {
        dialogService.show(DialogFactory.create(activity, null, R.string.deeplink_bills_payer_only), activity)
    } else {
        ActivityNavigator.start(activity, if (prepaid) PrepaidBillOverviewActivity::class.java else BillOverviewActivity::class.java, null, 0)
    }
}
