package com.evnorix.vodafone.ui.billing

import app.binding.model.Account
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

/** The payer (billing account) whose bills the overview shows; without one, the signed-in user's. */
@Parcelize
class BillOverviewActivityArgs(val payer: Account? = null) : ActivityArgs<BillOverviewActivity> {

    val accountNumber: String? get() = payer?.accountNumber
}
