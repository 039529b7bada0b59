package com.tm.device.subscription

import android.annotation.TargetApi
import android.os.Build
import android.telephony.SubscriptionInfo

/** One active subscription: its SIM slot and its subscription id. */
class SubscriptionDescriptor private constructor(val slotIndex: Int, val subscriptionId: Int) {

    companion object {
        @JvmStatic
        fun create(slotIndex: Int, subscriptionId: Int) = SubscriptionDescriptor(slotIndex, subscriptionId)

        @JvmStatic
        @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
        fun fromSubscriptionInfo(info: SubscriptionInfo) =
            SubscriptionDescriptor(info.simSlotIndex, info.subscriptionId)
    }
}
