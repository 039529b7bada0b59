package com.tm.qos

import com.tm.message.MessageBuilder
import com.tm.monitoring.QosStore
import com.tm.observer.QosListener

/**
 * The service state (QoS) seen by the session: it keeps the latest state per subscription as the
 * observers report it, takes the active subscription's state on [refresh], and reports that state
 * as `qos{...}`.
 */
class QosData : QosListener {

    private val store = QosStore()

    @Volatile
    private var current: QosInfo? = null

    override fun onQosChanged(qosInfo: QosInfo, dataState: Int) {
        store.onQosChanged(qosInfo, dataState)
    }

    /** The state taken by the last [refresh], or null before. */
    fun getCurrent(): QosInfo? = current

    fun refresh() {
        current = store.activeQos()
    }

    fun appendSummary(sb: StringBuilder) {
        current?.let { sb.append(MessageBuilder().put("qos", it)) }
    }
}
