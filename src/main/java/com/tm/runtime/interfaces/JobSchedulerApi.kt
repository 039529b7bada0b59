package com.tm.runtime.interfaces

import android.app.job.JobInfo

/** Access to the platform job scheduler. */
interface JobSchedulerApi {
    fun schedule(jobInfo: JobInfo)
    fun cancel(jobId: Int)
    fun cancelAll()
}
