package com.evnorix.vodafone.ui.esim

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

/** The number the eSIM is bought for; without one, the session's current number. */
@Parcelize
class ESimActivityArgs(val selectedSubscriberNumber: String? = null) : ActivityArgs<ESimActivity>
