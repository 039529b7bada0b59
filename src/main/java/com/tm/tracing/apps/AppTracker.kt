/*
 * Contract for a Component that records traffic per UID, reacts to display changes, reports usage
 * per day, and dumps, restores, flushes or stops its state.
 */
package com.tm.tracing.apps

import com.tm.tracing.DayUsage
import com.tm.util.Component
import com.tm.util.DataHelper
import java.util.Calendar

interface AppTracker : Component {

    fun onDisplayChanged(isDisplayOn: Boolean)
    fun getDailyUsage(day: Calendar): DayUsage
    fun appendState(stringBuilder: StringBuilder)
    fun restore(dataHelper: DataHelper)
    fun flush()
    fun recordUsage(registeredUIDs: List<Int>, time: Long, isMobileTraffic: Boolean)
    fun stop()

}
