/*
 * Caches the latest QosInfo per subscription id from onQosChanged and looks it up for the data or
 * active subscription named by RuntimeContext.simInfo.
 */
package com.tm.monitoring

import com.tm.observer.QosListener
import com.tm.qos.QosInfo
import com.lanberio.runtime.RuntimeContext

class QosStore : QosListener {
    private val qosBySubscription = mutableMapOf<Int, QosInfo>()

    override fun onQosChanged(serviceState: QosInfo, subscriptionId: Int) {
        qosBySubscription[subscriptionId] = serviceState
    }

    fun dataQos(): QosInfo? = getFor(RuntimeContext.simInfo.dataSubscriptionId)

    fun activeQos(): QosInfo? = getFor(RuntimeContext.simInfo.activeSubscriptionId)

    /**
     * An id with no entry falls back to the value under key -1, otherwise null.
     */
    private fun getFor(subscriptionId: Int) =
        if (qosBySubscription.containsKey(subscriptionId)) {
            qosBySubscription[subscriptionId]
        } else {
            qosBySubscription[-1]
        }
}
