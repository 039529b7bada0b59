package com.tm.tracing

import com.tm.apis.TimeSource
import com.tm.util.time.TimeFormat

/**
 * The traffic traces of this process, kept in memory for [KEEP_DAYS] days.
 */
object TraceStore {
    private const val KEEP_DAYS = 31
    private const val DAY_MS = 86_400_000L
    private val entries = ArrayList<TraceEntry>()

    @JvmStatic
    @Synchronized
    fun add(entry: TraceEntry) {
        entries.add(entry)
        val oldest = TimeFormat.startOfDay(TimeSource.now()) - (KEEP_DAYS - 1) * DAY_MS
        entries.removeAll { it.timestamp < oldest }
    }

    /** The entries from the start of the day [days] - 1 days ago on; today only for 1. */
    @JvmStatic
    @Synchronized
    fun getEntriesForDays(days: Int): List<TraceEntry> {
        val from = TimeFormat.startOfDay(TimeSource.now()) - (days - 1) * DAY_MS
        return entries.filter { it.timestamp >= from }
    }
}
