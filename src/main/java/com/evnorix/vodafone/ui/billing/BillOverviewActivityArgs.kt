package com.evnorix.vodafone.ui.billing

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

/** The billing account (and its customer) whose bills the overview shows; without args, the signed-in user's. */
@Parcelize
class BillOverviewActivityArgs(
    val accountNumber: String? = null,
    val customerId: String? = null
) : ActivityArgs<BillOverviewActivity>
