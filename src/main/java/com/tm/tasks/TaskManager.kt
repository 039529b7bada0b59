/*
 * Receives remote task definitions and acts on them on the TaskScheduler executor. fetchTask
 * queues loadRemoteTask, which reads the encoded payload from the repository, decodes it, parses
 * it with TaskParser and splits the tasks: those without a redial time span are handled at once,
 * the rest go to SchedulerController as one batch followed by a scheduler flush. Errors are logged
 * through Monitor, not thrown.
 */
package com.tm.tasks

import androidx.annotation.WorkerThread
import com.velverex.configuration.PayloadDecoder
import com.tm.monitoring.Monitor
import com.tm.monitoring.TimeEvent
import com.tm.prefs.local.AutoTestPrefs
import com.tm.scheduler.SchedulerController
import com.tm.scheduling.TaskScheduler
import com.tm.tasks.config.AutoTestTaskConfig
import com.tm.tasks.config.DeleteTaskConfig
import com.tm.tasks.config.TaskConfig
import com.tm.tasks.config.TaskConfig.TaskType
import com.tm.tasks.id.RemoteTaskDef

class TaskManager(
    private val repository: TaskRepository,
) {
    fun fetchTask(taskId: RemoteTaskDef) {
        TaskScheduler.getInstance().execute { loadRemoteTask(taskId) }
    }

    private fun scheduleTasks(tasks: List<TaskConfig>) {
        // This is a separate queued job, and the flush follows the schedule call within that same
        // job.
        TaskScheduler.getInstance().execute {
            SchedulerController.schedule(tasks)
            Monitor.getInstance().getScheduler().flush()
        }
    }

    fun scheduleFlush() {
        TaskScheduler.getInstance().execute { Monitor.getInstance().getScheduler().flush() }
    }

    fun postTimeEvent(task: TaskConfig) {
        // A missing rule yields null, which never equals the key string, so no event is posted.
        if (task.rule?.type == TimeEvent.Type.TIME_EVENT.key.toString()) {
            val timeEvent = TimeEvent(TimeEvent.Type.TIME_EVENT)
            Monitor.getInstance().onTimeEvent(timeEvent)
        }
    }

    private fun getEnabledTasks(tasks: List<TaskConfig>): List<TaskConfig> = tasks.filter { it.hasRedialTimeSpan() }

    @WorkerThread
    private fun loadRemoteTask(taskId: RemoteTaskDef) {
        val taskData = repository.loadTask(taskId.id)
        // Null or empty data counts as a load failure and is logged with the task id; nothing is
        // dispatched.
        if (taskData != null && taskData.isNotEmpty()) {
            // Exceptions from decoding, parsing or dispatching are all caught here; one thrown
            // midway through dispatch leaves the earlier tasks already handled.
            try {
                val payloadsJsonObject = PayloadDecoder.decode(taskData)
                val newTasks = TaskParser().parseTasks(payloadsJsonObject, taskId)
                dispatchTasks(newTasks)
            } catch (e: Exception) {
                Monitor.logException(e)
            }
        } else {
            val errorMessage = "Could not load task from remote server."
            val exception = Exception("$errorMessage [id=$taskId]")
            Monitor.logException(exception)
        }
    }

    /**
     * Each task goes into exactly one group by hasRedialTimeSpan(). Disabled ones act at once on this
     * thread, and enabled ones are scheduled as one batch.
     */
    private fun dispatchTasks(tasks: List<TaskConfig>) {
        // Handle disabled tasks. Delete is immediate.
        getDisabledTasks(tasks).forEach { dispatchTask(it) }

        // handle enabled tasks
        val rescheduleTasks = getEnabledTasks(tasks)
        // Skips queuing a job, and its flush, when every task was handled immediately.
        if (rescheduleTasks.isNotEmpty()) {
            scheduleTasks(rescheduleTasks)
        }
    }

    private fun dispatchTask(taskConfig: TaskConfig) {
        // Task types other than these three are dropped on this path.
        when (taskConfig.taskType) {
            TaskType.DeleteTask -> applyDeleteTask(taskConfig as DeleteTaskConfig)
            TaskType.EventTask -> postTimeEvent(taskConfig)
            TaskType.AutoTestTask -> submitAutoTest(taskConfig as AutoTestTaskConfig)
            else -> {
            }
        }
    }

    private fun applyDeleteTask(deleteTaskConfig: DeleteTaskConfig?) {
        deleteTaskConfig?.let {
            Monitor.getInstance().getScheduler().deleteTasks(
                it.typeToDelete,
                it.nameToDelete,
                it.idToDelete,
                it.startTsToDelete,
                it.endTsToDelete,
                it.statesToDelete,
            )
        }
    }

    fun submitAutoTest(taskConfig: AutoTestTaskConfig) {
        val autoTestConfig = taskConfig.autoTestConfig
        // Submits only with an auto test config present, automatic speed tests permitted, and
        // either user opt-in or a config allowed to run without it; a null session also drops it.
        if (autoTestConfig != null &&
            Monitor.getPermissionSettings().speedTestAuto &&
            (AutoTestPrefs.autoTestOptIn || autoTestConfig.runWithoutASTOptIn)
        ) {
            Monitor.getSession()?.autoTest?.submitConfig(autoTestConfig)
        }
    }

    private fun getDisabledTasks(tasks: List<TaskConfig>): List<TaskConfig> = tasks.filter { !it.hasRedialTimeSpan() }
}
