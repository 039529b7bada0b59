package com.tm.bgtraffic

import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor

/**
 * Collects the raw traffic samples of a collection and hands them to the monitor as one header
 * under [name] on [flush].
 */
class TrafficReporter(private val name: String) {
    private val samples = ArrayList<TrafficSample>()

    /** Begins a collection with no samples. */
    fun start() = clear()

    fun report(sample: TrafficSample) {
        samples.add(sample)
    }

    /** Writes the samples collected since the last flush, if any, and drops them. */
    fun flush() {
        if (samples.isEmpty()) return
        val message = MessageBuilder().putList("smpl", "s", ArrayList(samples))
        samples.clear()
        Monitor.getInstance().addHeader(name, message.toString())
    }

    fun clear() {
        samples.clear()
    }
}
