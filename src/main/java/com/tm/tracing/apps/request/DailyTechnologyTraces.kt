/*
 * Sums trace bytes into one TrafficCounters bucket per day for the latest 'days' days, filtered by
 * the configured UsageTechnology. collectDailyUsage first builds empty buckets keyed by day start,
 * counting back from today. It then reads the stored entries and adds each one to the bucket whose
 * key equals that entry's day start.
 */
package com.tm.tracing.apps.request

import com.tm.android.network.NetworkClass
import com.tm.apis.TimeSource
import com.tm.monitoring.TrafficCounters
import com.tm.tracing.TraceStore
import com.tm.tracing.TraceEntry
import com.tm.util.time.TimeFormat
import core.model.config.usage.UsageTechnology
import java.util.TreeMap

internal class DailyTechnologyTraces(private val days: Int, private val technology: UsageTechnology) {

    /**
     * Gathers daily usages for 'days', groups traffic by every day
     *
     * @return a tree map with a key being the time of the day and the value being
     * the traffic info from the days
     */
    fun collectDailyUsage(): TreeMap<Long, TrafficCounters> {
        val countersMap = createDayBuckets()
        val traces = TraceStore.getEntriesForDays(days)
        traces
            .forEach { traceEntry ->
                val time = TimeFormat.startOfDay(traceEntry.timestamp)
                // An entry whose day start is not a pre-built key, such as a day outside the
                // window, is skipped rather than given a new bucket.
                countersMap[time]?.let { container ->
                    addTraceToBucket(container, traceEntry)
                }
            }
        return countersMap
    }

    private fun addTraceToBucket(container: TrafficCounters, traceEntry: TraceEntry) {
        // MOBILE_ONLY drops Wi-Fi entries; any other value outside these two branches adds
        // nothing, leaving every bucket untouched.
        when (technology) {
            UsageTechnology.MOBILE_AND_WIFI -> {
                container.addBytes(traceEntry.networkClass(), traceEntry.bytes)
            }
            UsageTechnology.MOBILE_ONLY -> {
                if (traceEntry.networkClass() != NetworkClass.CLASS_WIFI) {
                    container.addBytes(traceEntry.networkClass(), traceEntry.bytes)
                }
            }
            else -> Unit
        }
    }

    private fun createDayBuckets(): TreeMap<Long, TrafficCounters> {
        var initialTime = TimeFormat.startOfDay(TimeSource.now())
        val map = TreeMap<Long, TrafficCounters>()
        // With days = 3, the keys are today's start, minus 86,400,000 ms and minus 172,800,000 ms;
        // with days = 0 the map is empty.
        repeat (days) {
            map[initialTime] = TrafficCounters()
            // Substract a day
            initialTime -= 86_400_000L
        }
        return map
    }
}
