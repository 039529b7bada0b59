package com.tm.runtime.interfaces

import android.app.usage.UsageStats
import com.tm.tracing.facetime.FaceTimeRecord

/** Access to the usage statistics manager. */
interface BluetoothProvider {
    fun queryUsageStats(interval: Int, fromTs: Long, toTs: Long): List<UsageStats>
    fun queryUsageEvents(beginTime: Long, endTime: Long): List<FaceTimeRecord>
}
