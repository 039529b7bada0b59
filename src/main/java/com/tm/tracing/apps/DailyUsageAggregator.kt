/*
 * Sums usage buckets into per-day roaming and non-roaming rx/tx totals, keyed by
 * TimeFormat.startOfDay of each bucket's start, so a bucket counts wholly on the day it starts;
 * empty input gives an empty map.
 */
package com.tm.tracing.apps

import com.tm.util.time.TimeFormat

object DailyUsageAggregator {

    @JvmStatic
    fun aggregateByDay(usageBuckets: List<NetworkDataUsage.UsageBucket>): Map<Long, UsageAggregate> {
        val usageBucketsByDay = usageBuckets
            .groupBy { TimeFormat.startOfDay(it.startTimeStamp) }

        val usagesByDay = mutableMapOf<Long, UsageAggregate>()
        usageBucketsByDay.forEach { (startTime, buckets) ->
            val aggregate = buckets.fold(UsageAggregate()) { agg, usage -> agg.add(usage) }
            usagesByDay.put(startTime, aggregate)
        }
        return usagesByDay
    }

    data class UsageAggregate(
        var nonRoamingRx: Long = 0,
        var nonRoamingTx: Long = 0,
        var roamingRx: Long = 0,
        var roamingTx: Long = 0,
    ) {
        fun add(bucket: NetworkDataUsage.UsageBucket): UsageAggregate {
            // Only roaming value 2 counts as roaming; any other value is non-roaming. Example: rx
            // 100 with roaming 2 and rx 50 with roaming 1 give roamingRx 100 and nonRoamingRx 50.
            when (bucket.roaming) {
                // 2 = roaming
                2 -> {
                    roamingRx += bucket.rxBytes
                    roamingTx += bucket.txBytes
                }
                else -> {
                    nonRoamingRx += bucket.rxBytes
                    nonRoamingTx += bucket.txBytes
                }
            }
            return this
        }
    }
}
