package com.tm.monitoring

import com.tm.scheduler.SchedulerController
import com.tm.scheduling.ScheduledTask
import com.tm.scheduling.TaskScheduler
import java.util.concurrent.TimeUnit

/**
 * Runs the scheduler's work that time events ask for: each [TimeEvent] makes the scheduler
 * [flush][SchedulerController.flush] on the background queue; [cancelAll] drops what is still
 * pending.
 */
class PeriodicTaskRunner(private val scheduler: SchedulerController) {

    private val pending = ArrayList<ScheduledTask>()

    fun handle(timeEvent: TimeEvent) {
        if (timeEvent.type != TimeEvent.Type.TIME_EVENT) return
        synchronized(pending) {
            lateinit var task: ScheduledTask
            task = TaskScheduler.getBackgroundScheduler().schedule(0L, TimeUnit.MILLISECONDS) {
                synchronized(pending) { pending.remove(task) }
                scheduler.flush()
            }
            pending.add(task)
        }
    }

    fun cancelAll() {
        synchronized(pending) {
            pending.forEach { it.cancel() }
            pending.clear()
        }
    }
}
