package com.tm.observer

import com.tm.signal.PhysicalChannelInfo

interface ChannelConfigListener {
    /**
     * Each batch is tagged with the subscription id.
     */
    fun onChannelConfigs(channelConfigs: List<PhysicalChannelInfo>, subscriptionId: Int)
}
