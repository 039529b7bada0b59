/*
 * Pairs an event type, whose numeric key eventCode returns, with an optional Bundle of extras.
 */
package com.tm.monitoring

import android.os.Bundle

data class TMEvent(
    val eventType: EventType,
    val bundle: Bundle? = null
) {
    enum class EventType(val key: Int) {
        TIME_EVENT(0),
        REDIALING_EVENT(1)
    }

    fun eventCode(): Int = eventType.key

    companion object
}
