package com.tm.tracing.apps

import android.net.TrafficStats
import com.tm.tracing.DayUsage
import com.tm.util.DataHelper
import java.util.Calendar

/**
 * Counts the traffic of the tracked apps from the kernel's per-UID counters (TrafficStats): each
 * [recordUsage] adds what a UID moved since its previous sample, to the day of [recordUsage]'s time
 * and to mobile or wifi. [appendState] writes the per-UID counts as `au{uid:mobile:wifi;...}`.
 */
open class LegacyAppTracker : AppTracker {

    private val lastTotals = HashMap<Int, Long>()
    /** uid -> [mobile bytes, wifi bytes] since the last [flush]. */
    private val perUid = HashMap<Int, LongArray>()
    /** start of day (ms) -> [mobile bytes, wifi bytes]. */
    private val perDay = HashMap<Long, LongArray>()
    private var stopped = false
    var displayOn = true
        private set

    override fun onDisplayChanged(isDisplayOn: Boolean) {
        displayOn = isDisplayOn
    }

    override fun getDailyUsage(day: Calendar): DayUsage {
        val bytes = perDay[startOfDay(day.timeInMillis)] ?: LongArray(2)
        return DayUsage(bytes[0], bytes[1])
    }

    override fun appendState(stringBuilder: StringBuilder) {
        if (perUid.isEmpty()) return
        stringBuilder.append("au{")
        perUid.forEach { (uid, bytes) -> stringBuilder.append(uid).append(':').append(bytes[0]).append(':').append(bytes[1]).append(';') }
        stringBuilder.append('}')
    }

    /** The kernel counters start from zero after a reboot; the next sample of each UID starts afresh. */
    override fun restore(dataHelper: DataHelper) {
        lastTotals.clear()
    }

    override fun flush() {
        perUid.clear()
    }

    override fun recordUsage(registeredUIDs: List<Int>, time: Long, isMobileTraffic: Boolean) {
        if (stopped) return
        val index = if (isMobileTraffic) 0 else 1
        for (uid in registeredUIDs) {
            val total = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid)
            val last = lastTotals.put(uid, total) ?: continue
            val delta = total - last
            if (delta <= 0) continue
            perUid.getOrPut(uid) { LongArray(2) }[index] += delta
            perDay.getOrPut(startOfDay(time)) { LongArray(2) }[index] += delta
        }
    }

    override fun stop() {
        stopped = true
    }

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
