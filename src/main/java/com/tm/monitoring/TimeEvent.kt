package com.tm.monitoring

import com.tm.apis.TimeSource

/** An event at a point in time that a task rule asks for; [timestamp] is when it was posted. */
class TimeEvent(val type: Type) {

    val timestamp: Long = TimeSource.now()

    /** The event kinds; [key] is how a task rule names the kind in its "type". */
    enum class Type(val key: Int) {
        TIME_EVENT(1)
    }
}
