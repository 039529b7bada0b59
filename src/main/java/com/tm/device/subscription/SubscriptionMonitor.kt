package com.tm.device.subscription

import com.lanberio.runtime.RuntimeContext
import com.tm.monitoring.Monitor
import com.tm.observer.SubscriptionChangeListener

/**
 * Keeps the list of active subscriptions up to date while monitoring runs: it reads the list when
 * built and again on each subscription change the observer hub reports, until [stop].
 */
class SubscriptionMonitor : SubscriptionChangeListener {

    @Volatile
    private var subscriptions: List<SubscriptionDescriptor> = readSubscriptions()

    init {
        Monitor.getInstance().observer.addSubscriptionChangeListener(this)
    }

    /** True when more than one subscription is active. */
    val isMultiSim: Boolean
        get() = subscriptions.size > 1

    override fun onSubscriptionsChanged() {
        subscriptions = readSubscriptions()
    }

    fun stop() {
        Monitor.getInstance().observer.subscriptionObserver.removeListener(this)
    }

    private fun readSubscriptions(): List<SubscriptionDescriptor> =
        RuntimeContext.getCellularProvider().getActiveSubscriptions()
}
