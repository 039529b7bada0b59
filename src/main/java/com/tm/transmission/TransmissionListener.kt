package com.tm.transmission

import com.tm.tasks.id.RemoteTaskDef

/** Told when a transmission starts and how it ends, and of what the server's answer asks for. */
interface TransmissionListener {
    fun onStart(result: TransmissionResult)
    fun onSuccess(result: TransmissionResult)
    fun onFailure(result: TransmissionResult)

    /** The answer named a config id (see [com.tm.tasks.id.IdResponse]). */
    fun onDataUsed(bytes: Long)

    /** The answer listed remote tasks. */
    fun onTasksChanged(remoteTasks: List<RemoteTaskDef>)
}
