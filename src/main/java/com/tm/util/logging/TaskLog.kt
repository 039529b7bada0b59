package com.tm.util.logging

import com.tm.tasks.id.RemoteTaskDef

/** Log of the remote tasks the server announced. */
object TaskLog {

    /** Logs [task], noting whether it was [isNew] or announced before. */
    @JvmStatic
    fun log(task: RemoteTaskDef, isNew: Boolean) {
        LogCollector.getInstance().add("task id=${task.id} src=${task.source.value} campaign=${task.campaignId} new=$isNew")
    }
}
