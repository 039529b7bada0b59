package com.tm.autotest;

import androidx.annotation.NonNull;

import com.tm.monitoring.Monitor;
import com.tm.transmission.TransmissionListener;
import com.tm.transmission.TransmissionResult;

/**
 * Runs a data transmission task: asks the monitor to transmit its collected data and ends the task
 * with the transmission's outcome.
 */
public class DataTransmissionCallback implements TaskCallback, TransmissionListener {
    private final ProgressListener controller;
    private final AutoTestStep task;
    private volatile boolean ended = false;

    public DataTransmissionCallback(@NonNull ProgressListener controller, @NonNull AutoTestStep task) {
        this.controller = controller;
        this.task = task;
    }

    @Override
    public void run() {
        controller.onTaskStarted(task);
        Monitor.getInstance().sendTo(this);
    }

    @Override
    public void cancel() {
        ended = true;
    }

    @Override
    public void finish() {
        ended = true;
    }

    @Override
    public void onStart(@NonNull TransmissionResult result) {
        task.progress = 50;
        controller.onTaskProgress(task);
    }

    @Override
    public void onSuccess(@NonNull TransmissionResult result) {
        end(ResultStatus.SUCCESS);
    }

    @Override
    public void onFailure(@NonNull TransmissionResult result) {
        end(ResultStatus.FAILED);
    }

    /** Config ids and remote tasks of the server's answer are the monitor's to apply, not the task's. */
    @Override
    public void onDataUsed(long bytes) {
    }

    @Override
    public void onTasksChanged(@NonNull java.util.List<com.tm.tasks.id.RemoteTaskDef> remoteTasks) {
    }

    private void end(ResultStatus status) {
        if (ended || task.finished) return;
        ended = true;
        task.result = status;
        task.progress = 100;
        if (status == ResultStatus.SUCCESS) {
            controller.onTaskFinished(task);
        } else {
            controller.onTaskAborted(task);
        }
    }
}
