package com.tm.tasks.id

import com.tm.apis.TimeSource
import com.tm.util.DataHelper

/** Remembers (in the SDK's database) which remote tasks were already taken up. */
class TaskIdRegistry(private val store: DataHelper) {

    /**
     * The tasks of [remoteTasks] whose id was not registered before; these are registered now, so
     * a task announced again is not fetched twice.
     */
    @Synchronized
    fun filterNew(remoteTasks: List<RemoteTaskDef>): List<RemoteTaskDef> {
        val added = remoteTasks.filter { !store.hasTaskId(it.id) }
        val now = TimeSource.now()
        added.forEach {
            it.tsLastProc = now
            store.addTaskId(it.id, now)
        }
        return added
    }
}
