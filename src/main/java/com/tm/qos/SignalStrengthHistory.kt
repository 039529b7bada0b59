/*
 * Keeps a ring buffer of up to 120 signal samples spaced at least one second apart and turns a
 * thinned subset of them into a text report. addSample writes at writeIndex and wraps to slot 0
 * once the buffer is full, setting wrapped. buildReport asks selectIndices for up to 30 slots,
 * walking backwards from the newest sample, then appends them oldest first through appendRecord.
 */
package com.tm.qos

import com.tm.signal.rosignal.SignalInfo
import com.tm.util.time.TimeFormat

class SignalStrengthHistory {

    // <<<< Configuration >>>>
    private val capacity = 120
    private val maxSamples = 30
    // <<<<<<<<<<<<<<<<<<<<<<<

    private val records = mutableListOf<TimedSignal>()
    /**
     * True once writeIndex has passed the last slot, meaning every slot holds a sample and the
     * slots from writeIndex onward are the oldest.
     */
    private var wrapped = false
    private var writeIndex = 0

    fun addSample(sigStr: SignalInfo?) {

        if (sigStr == null) {
            return
        }

        val t = sigStr.getTimestamp()

        // The sample is compared with the one just before writeIndex; for example, if the last
        // sample was at 10 000 ms, a new one at 10 800 ms is dropped and one at 11 000 ms is kept.
        if (writeIndex > 0 && t - records[writeIndex - 1].timestamp < 1000) {
            // Skip recording if (Timestamp - LastTimestampRecorded < 1s)
            return
        }

        // Create a TimedSignal from the sigStr and update the records
        val timedSignal = TimedSignal(t, sigStr)

        // While the buffer is first filling, the list grows by appending; after a wrap, the oldest
        // entry is overwritten in place.
        if (writeIndex < records.size) records[writeIndex] = timedSignal else records.add(timedSignal)

        // Wrap silently around
        writeIndex ++

        if (writeIndex == capacity) {
            writeIndex = 0
            wrapped = true
        }
    }

    fun buildReport(): String {
        val indices: ArrayList<Int> = selectIndices()
        val b = StringBuilder()
        // Version tag that starts every report.
        b.append("v{1}")

        // walk the indices in reverse, as they are sorted
        // from newest to oldest and we need the opposite
        for (i in indices.indices.reversed()) {
            appendRecord(b, records[indices[i]])
        }
        return b.toString()
    }

    private fun selectIndices(): ArrayList<Int> {

        val indices = ArrayList<Int>(maxSamples)
        // A local copy, so walking backwards leaves the field used by addSample untouched.
        var writeIndex = this.writeIndex
        var last = 0L

        var i = 0

        while (i < capacity) {
            // At slot 0, an unwrapped buffer has no older samples, so the walk stops; a wrapped
            // buffer continues from the last slot.
            if (writeIndex <= 0) {
                if (!wrapped) {
                    break
                }
                writeIndex = capacity
            }

            writeIndex--

            if (i < 10) {
                // if its among one of the newest 10, then choose it
                indices.add(writeIndex)
                last = records[writeIndex].timestamp

            } else if (last - records[writeIndex].timestamp >= 5000L) {
                indices.add(writeIndex)

                last = records[writeIndex].timestamp
            }

            // Stops at 30 picks even if older samples remain.
            if (indices.size == maxSamples) {
                break
            }

            i++
        }

        return indices
    }

    private fun appendRecord(b: StringBuilder, rec: TimedSignal) {

        val s = rec.signalStrength

        // Each record adds i{formatted time}, nwop{network operator} and then the signal's own
        // message text.
        b.append("i{")
            .append(TimeFormat.format(rec.timestamp))
            .append("}")
            .append("nwop{")
            .append(rec.signalStrength.device.networkOperator)
            .append("}")
            .append(s.toMessage())
    }

    internal class TimedSignal(val timestamp: Long, val signalStrength: SignalInfo)
}
