package com.tm.scheduling

/** A pool that runs submitted tasks and can be shut down and restarted. */
interface TaskExecutor {
    fun submit(runnable: Runnable): ScheduledTask
    fun restartIfShutdown()
    fun shutdown()
}
