package com.tm.runtime.interfaces

import android.app.usage.NetworkStats

/** Access to the network statistics manager. */
interface DisplayManagerInterface {
    fun queryDetails(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats?
    fun querySummary(connectionType: Int, subscriberId: String?, fromTs: Long, toTs: Long): NetworkStats?
}
