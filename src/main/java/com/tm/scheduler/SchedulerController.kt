package com.tm.scheduler

import com.tm.apis.TimeSource
import com.tm.monitoring.Monitor
import com.tm.tasks.TaskManager
import com.tm.tasks.config.BaseTaskConfig
import com.tm.tasks.config.TaskConfig
import com.tm.tasks.config.TaskConfig.NetworkType
import com.tm.tasks.config.TaskConfig.TaskType

/**
 * The tasks that are scheduled: a task stays until its time window has ended or a delete task
 * removes it. It answers which task applies to a WiFi or mobile connection now, and on [flush]
 * drops ended tasks and lets due event tasks post their time event.
 */
class SchedulerController(private val taskQueue: TaskManager) {

    private val tasks = ArrayList<TaskConfig>()
    private val posted = HashSet<TaskConfig>()

    /** Adds [task] (once) and marks it scheduled. */
    fun addTask(task: TaskConfig) {
        synchronized(tasks) {
            if (!tasks.contains(task)) tasks.add(task)
        }
        task.setStatus(STATUS_SCHEDULED)
    }

    /**
     * Drops the tasks whose window has ended and posts the time event of each event task that has
     * become due (once per task).
     */
    fun flush() {
        val now = TimeSource.now()
        val due = synchronized(tasks) {
            tasks.removeAll { it.endTs in 1 until now }
            posted.retainAll(tasks.toSet())
            tasks.filter { it.taskType == TaskType.EventTask && isActive(it, now) && posted.add(it) }
        }
        due.forEach { taskQueue.postTimeEvent(it) }
    }

    /** The first active task for WiFi at [now], or null. */
    fun getWifiTask(now: Long): TaskConfig? = find(NetworkType.WIFI, now)

    /** The first active task for mobile data at [now], or null. */
    fun getMobileTask(now: Long): TaskConfig? = find(NetworkType.MOBILE, now)

    /**
     * Removes the scheduled tasks that match every given criterion: an empty type, name or id,
     * a start or end of 0, and states -1 match any task.
     */
    fun deleteTasks(type: String, name: String, id: String, startTs: Long, endTs: Long, states: Int) {
        synchronized(tasks) {
            tasks.removeAll { task ->
                (type.isEmpty() || task.taskType.value == type) &&
                    (name.isEmpty() || task.name == name) &&
                    (id.isEmpty() || task.description.endsWith(":$id")) &&
                    (startTs <= 0L || task.startTs >= startTs) &&
                    (endTs <= 0L || task.endTs <= endTs) &&
                    (states == -1 || statusOf(task) == states)
            }
        }
    }

    private fun statusOf(task: TaskConfig): Int =
        (task as? BaseTaskConfig)?.status ?: STATUS_SCHEDULED

    private fun find(networkType: NetworkType, now: Long): TaskConfig? = synchronized(tasks) {
        tasks.firstOrNull { it.networkType == networkType && isActive(it, now) }
    }

    private fun isActive(task: TaskConfig, now: Long): Boolean =
        !task.hasTimeWindow() || now in task.startTs until task.endTs

    companion object {
        private const val STATUS_SCHEDULED = 1

        /** Adds [tasks] to the monitor's scheduler. */
        @JvmStatic
        fun schedule(tasks: List<TaskConfig>) {
            val scheduler = Monitor.getInstance().getScheduler()
            tasks.forEach { scheduler.addTask(it) }
        }
    }
}
