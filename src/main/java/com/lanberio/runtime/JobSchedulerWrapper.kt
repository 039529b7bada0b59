/*
 * Forwards job scheduling, cancelling by ID and cancel-all to the system JobScheduler, which is
 * resolved once on first use.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import com.tm.runtime.interfaces.JobSchedulerApi

@SuppressLint("SystemServiceDetected")
class JobSchedulerWrapper(private val context: Context) : JobSchedulerApi {
    /**
     * This is null below API 21, where JobScheduler does not exist, so all three methods then do
     * nothing.
     */
    private val jobScheduler: JobScheduler? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        } else null
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun schedule(jobInfo: JobInfo) {
        // The int result of JobScheduler.schedule is dropped, so callers cannot see whether the
        // job was accepted.
        jobScheduler?.schedule(jobInfo)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancel(jobId: Int) {
        jobScheduler?.cancel(jobId)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun cancelAll() {
        jobScheduler?.cancelAll()
    }
}
