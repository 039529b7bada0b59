/*
 * Implements Scheduler on the platform job scheduler. Each alarm id becomes a JobInfo id aimed at
 * the job service class from Services. When IxneBexJobService reports a started job, this class
 * passes the job id to the Scheduler listeners. Every scheduling call registers this instance as
 * the service listener. cancel unregisters it and asks the runtime job scheduler to cancel all
 * jobs.
 */
package com.tm.monitoring.servicehelper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ComponentName;

import com.tm.monitoring.Monitor;
import com.lanberio.runtime.RuntimeContext;
import com.lanberio.runtime.Services;
import com.tm.runtime.interfaces.JobSchedulerApi;
import com.ixvoza.ixnebex.runtime.IxneBexJobService;

@TargetApi(21)
@SuppressLint("MissingPermission")
public class JobScheduler2 extends Scheduler implements IxneBexJobService.JobServiceListener {

    @Override
    public void scheduleOneShot(int alarmId,long delayMs) {
        IxneBexJobService.registerListener(this);
        JobInfo.Builder builder = createJobBuilder(alarmId);
        // The job runs no earlier than delayMs from now and may run later.
        builder.setMinimumLatency(delayMs);
        scheduleJob(builder.build());
    }

    @Override
    public void schedulePeriodic(final int alarmId,long intervalMs) {
        IxneBexJobService.registerListener(this);
        JobInfo.Builder builder = createJobBuilder(alarmId);
        // The platform runs a periodic job at most once per interval and raises intervals below
        // its own minimum.
        builder.setPeriodic(intervalMs);
        // A persisted job stays scheduled across device reboots.
        builder.setPersisted(true);
        scheduleJob(builder.build());
    }

    @Override
    public void onStartJob(JobParameters params) {
        // The job id is the alarm id, so listeners receive the same number that was scheduled.
        notifyListeners(params.getJobId());
    }

    @Override
    public void onStopJob(JobParameters params) {
        // Do nothing
    }

    private void scheduleJob(JobInfo jobInfo) {
        JobSchedulerApi jobScheduler = RuntimeContext.getJobScheduler();
        // Cancelling the id first means a repeated call for the same alarm replaces the earlier
        // job.
        jobScheduler.cancel(jobInfo.getId());
        jobScheduler.schedule(jobInfo);
    }

    private JobInfo.Builder createJobBuilder(int alarmId) {
        ComponentName serviceName = new ComponentName(Monitor.getAppContext(), Services.INSTANCE.getJobService());
        JobInfo.Builder builder = new JobInfo.Builder(alarmId, serviceName);
        return builder;
    }

    @Override
    public void cancel() {
        IxneBexJobService.unregisterListener(this);
        // Every job is cancelled here, not just those of one alarm id.
        RuntimeContext.getJobScheduler().cancelAll();
    }
}
