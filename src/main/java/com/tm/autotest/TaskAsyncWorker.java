package com.tm.autotest;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

/**
 * Watchdog of a running task: once the task's duration and a grace period have passed and the
 * task has still not finished, the listener is told that the task aborted. Cancelling the worker
 * (when the task ends) stops it. Tasks without a duration have no watchdog.
 */
public class TaskAsyncWorker extends AsyncTask<Void, Void, Boolean> {
    static final long GRACE_MS = 30_000L;
    private final ProgressListener listener;
    private final AutoTestStep task;

    public TaskAsyncWorker(@NonNull ProgressListener listener, @NonNull AutoTestStep task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        long duration = task.getDuration();
        if (duration <= 0) return false;
        long deadline = System.currentTimeMillis() + duration + GRACE_MS;
        while (!isCancelled() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(Math.min(1000L, Math.max(1L, deadline - System.currentTimeMillis())));
            } catch (InterruptedException e) {
                return false;
            }
        }
        return !isCancelled();
    }

    @Override
    protected void onPostExecute(Boolean expired) {
        if (Boolean.TRUE.equals(expired) && !task.finished) {
            listener.onTaskAborted(task);
        }
    }
}
