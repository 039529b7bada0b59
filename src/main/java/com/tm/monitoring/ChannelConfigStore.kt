/*
 * Keeps the latest physical channel configuration list for each subscription id, as delivered to
 * onChannelConfigs, and returns the list for the active subscription.
 */
package com.tm.monitoring

import com.tm.observer.ChannelConfigListener
import com.lanberio.runtime.RuntimeContext
import com.tm.signal.PhysicalChannelInfo

class ChannelConfigStore : ChannelConfigListener {
    private val configsBySubscription = mutableMapOf<Int, List<PhysicalChannelInfo>>()

    override fun onChannelConfigs(channelConfigs: List<PhysicalChannelInfo>, subscriptionId: Int) {
        configsBySubscription[subscriptionId] = channelConfigs
    }

    fun current(): List<PhysicalChannelInfo>? = getFor(RuntimeContext.simInfo.activeSubscriptionId)

    /**
     * Falls back to the entry under -1 when the id has none, and gives null if neither exists.
     */
    private fun getFor(subscriptionId: Int) = if (configsBySubscription.containsKey(subscriptionId)) {
        configsBySubscription[subscriptionId]
    } else {
        configsBySubscription[-1]
    }

}
