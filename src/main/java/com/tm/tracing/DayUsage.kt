package com.tm.tracing

/** The traffic of the tracked apps on one day, in bytes, as an [com.tm.tracing.apps.AppTracker] counted it. */
class DayUsage(val mobileBytes: Long, val wifiBytes: Long)
