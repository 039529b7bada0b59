package com.tm.scheduling

/** Handle of a submitted or scheduled task. */
interface ScheduledTask {
    fun cancel()
}
