package com.tm.tracing

import android.os.Debug

/**
 * The process's memory use at the time the stats are built: total private dirty (tpd), total
 * shared dirty (tsd) and total PSS (tps), each in kB.
 */
class TracingStats {
    private val memoryInfo = Debug.MemoryInfo().also { Debug.getMemoryInfo(it) }

    /** One memory figure in kB. */
    class Stat(val value: Int)

    fun getTpd(): Stat = Stat(memoryInfo.totalPrivateDirty)

    fun getTsd(): Stat = Stat(memoryInfo.totalSharedDirty)

    fun getTps(): Stat = Stat(memoryInfo.totalPss)
}
