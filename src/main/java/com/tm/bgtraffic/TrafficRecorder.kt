package com.tm.bgtraffic

import android.net.TrafficStats
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder

/**
 * Records the device-wide traffic of a collection in intervals: [start] opens one, [save] closes it
 * (bytes received and sent in it), [flush] closes the current one and opens the next, and
 * [appendTo] writes the closed intervals and drops them.
 */
class TrafficRecorder {

    private class Interval(val startTs: Long, val endTs: Long, val rxBytes: Long, val txBytes: Long)

    private val intervals = ArrayList<Interval>()
    private var startTs = -1L
    private var startRx = 0L
    private var startTx = 0L

    fun start() {
        startTs = TimeSource.now()
        startRx = TrafficStats.getTotalRxBytes()
        startTx = TrafficStats.getTotalTxBytes()
    }

    /** An interval is due to be closed once it is [INTERVAL_MS] old. */
    fun shouldFlush(): Boolean = startTs >= 0 && TimeSource.now() - startTs >= INTERVAL_MS

    fun flush() {
        save()
        start()
    }

    /** Closes the open interval; nothing happens when none is open. */
    fun save() {
        if (startTs < 0) return
        intervals.add(Interval(startTs, TimeSource.now(),
            TrafficStats.getTotalRxBytes() - startRx, TrafficStats.getTotalTxBytes() - startTx))
        startTs = -1L
    }

    fun appendTo(builder: StringBuilder) {
        intervals.forEach {
            builder.append(MessageBuilder().putTimestamp("ts", it.startTs).putTimestamp("endTs", it.endTs)
                .putLong("rx", it.rxBytes).putLong("tx", it.txBytes))
        }
        intervals.clear()
    }

    fun clear() {
        intervals.clear()
        startTs = -1L
    }

    private companion object {
        const val INTERVAL_MS = 60_000L
    }
}
