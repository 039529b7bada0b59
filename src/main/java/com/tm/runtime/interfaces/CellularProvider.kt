package com.tm.runtime.interfaces

import android.telephony.SubscriptionManager
import com.tm.device.subscription.SubscriptionDescriptor

/** Access to the subscription manager. */
interface CellularProvider {
    fun getDefaultDataSubscriptionId(): Int
    fun getActiveSubscriptions(): List<SubscriptionDescriptor>
    fun getDefaultVoiceSubscriptionId(): Int
    fun addSubscriptionsChangedListener(listener: SubscriptionManager.OnSubscriptionsChangedListener?)
    fun removeSubscriptionsChangedListener(listener: SubscriptionManager.OnSubscriptionsChangedListener?)
    fun getDualSimState(): String
}
