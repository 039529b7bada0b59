package com.tm.transmission

import com.tm.tasks.id.RemoteTaskDef

/** A [TransmissionListener] that ignores every event; override only what is needed. */
abstract class TransmissionAdapter : TransmissionListener {
    override fun onStart(result: TransmissionResult) = Unit
    override fun onSuccess(result: TransmissionResult) = Unit
    override fun onFailure(result: TransmissionResult) = Unit
    override fun onDataUsed(bytes: Long) = Unit
    override fun onTasksChanged(remoteTasks: List<RemoteTaskDef>) = Unit
}
