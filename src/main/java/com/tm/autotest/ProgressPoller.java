/*
 * Drives timed progress reports for one step. run stores the start time, reports the start and
 * posts message 200. Each handled 200 reports a percentage and reposts itself every 100 ms until
 * the step's duration has elapsed, then reports the finish. cancel and finish both drop pending
 * messages, ending the loop. startTime and elapsed are static, so every poller shares them.
 */
package com.tm.autotest;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tm.apis.TimeSource;

public class ProgressPoller implements TaskCallback, Handler.Callback {
    public static long startTime = 0;
    public static long elapsed = 0L;
    public AutoTestStep task;
    public final Handler handler = new Handler(ProgressPoller.this);
    public ProgressListener listener;

    public ProgressPoller(ProgressListener listener, AutoTestStep task) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        startTime = TimeSource.elapsedRealtime();
        elapsed = 0L;
        if (listener != null) {
            listener.onTaskStarted(task);
        }
        handler.sendEmptyMessage(200);
    }

    @Override
    public void finish() {
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 200) {
            pollProgress();
        }
        return false;
    }

    private void pollProgress() {
        if (elapsed < task.getDuration()) {
            if (listener != null) {
                // Uses the elapsed time measured on the previous tick, so the first report is 0;
                // for example, 2500 of 5000 ms gives 50.
                task.progress = (int) (elapsed * 100L / task.getDuration());
                listener.onTaskProgress(task);
            }
            elapsed = Math.abs(TimeSource.elapsedRealtime() - startTime);
            handler.sendEmptyMessageDelayed(200, 100);
        } else {
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onTaskFinished(task);
            }
        }
    }
}
