package com.tm.tracing.facetime

import android.annotation.TargetApi
import android.app.usage.UsageEvents
import android.os.Build

/** One usage event: which package, what kind of event, and when. */
class FaceTimeRecord private constructor(val packageName: String, val eventType: Int, val timestamp: Long) {

    companion object {
        @JvmStatic
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun create(event: UsageEvents.Event) = FaceTimeRecord(event.packageName, event.eventType, event.timeStamp)
    }
}
