package com.evnorix.vodafone.ui.billing

import app.binding.model.Account
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

/** The payer whose spending in the current period is shown. */
@Parcelize
class CurrentSpendingMultiplePayersActivityArgs(val payer: Account?) : ActivityArgs<CurrentSpendingMultiplePayersActivity>
