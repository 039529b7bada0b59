package com.ixvoza.ixnebex.runtime

import android.app.job.JobParameters
import android.app.job.JobService
import java.util.concurrent.CopyOnWriteArraySet

/** The SDK's job service: hands each started or stopped job to the registered listeners. */
class IxneBexJobService : JobService() {

    /** Told about the SDK's jobs. */
    interface JobServiceListener {
        fun onStartJob(params: JobParameters)
        fun onStopJob(params: JobParameters)
    }

    /** The listeners do their work on their own threads, so the job is finished at once. */
    override fun onStartJob(params: JobParameters): Boolean {
        listeners.forEach { it.onStartJob(params) }
        return false
    }

    /** A stopped job is not rescheduled; periodic jobs come again on their own. */
    override fun onStopJob(params: JobParameters): Boolean {
        listeners.forEach { it.onStopJob(params) }
        return false
    }

    companion object {
        private val listeners = CopyOnWriteArraySet<JobServiceListener>()

        @JvmStatic
        fun registerListener(listener: JobServiceListener) {
            listeners.add(listener)
        }

        @JvmStatic
        fun unregisterListener(listener: JobServiceListener) {
            listeners.remove(listener)
        }
    }
}
