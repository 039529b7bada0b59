/*
 * Records the most recent TelephonyDisplayInfo reported for each subscription id and returns it
 * for the data or the active subscription as RuntimeContext.simInfo currently names them.
 */
package com.tm.monitoring

import com.tm.observer.SensorListener
import com.tm.qos.TelephonyDisplayInfo
import com.lanberio.runtime.RuntimeContext

class TelephonyDisplayStore : SensorListener {
    private val displayBySubscription = mutableMapOf<Int, TelephonyDisplayInfo>()

    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo, subscriptionId: Int) {
        displayBySubscription[subscriptionId] = telephonyDisplayInfo
    }

    fun dataDisplayInfo(): TelephonyDisplayInfo? = getFor(RuntimeContext.simInfo.dataSubscriptionId)

    fun activeDisplayInfo(): TelephonyDisplayInfo? = getFor(RuntimeContext.simInfo.activeSubscriptionId)

    /**
     * Uses the entry under -1 when the requested id has none, and returns null when that is absent
     * too.
     */
    private fun getFor(subscriptionId: Int) =
        if (displayBySubscription.containsKey(subscriptionId)) {
            displayBySubscription[subscriptionId]
        } else {
            displayBySubscription[-1]
        }
}
