package com.tm.autotest;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.autotest.log.SkipLogEntry;
import com.tm.monitoring.Monitor;

import lib.netperform.sdk.speedtest.SpeedTest;
import lib.netperform.sdk.speedtest.SpeedTestBuilder;
import sdk.main.base.checks.SkipCheck;
import speedtest.engine.base.api.SpeedTestListener;
import speedtest.engine.base.api.SpeedTestResults;

/**
 * Runs the speed test of an autotest task (ping, download, upload against the task's server) and
 * reports its course to the controller. A test that cannot start aborts the task with its skip
 * reason.
 */
public class AutoSpeedCallback implements TaskCallback, SpeedTestListener {
    private final ProgressListener controller;
    private final AutoTestStep task;
    private final Handler handler;
    private SpeedTest speedTest;
    private boolean ended = false;

    public AutoSpeedCallback(@NonNull ProgressListener controller, @NonNull AutoTestStep task, @NonNull Looper looper) {
        this.controller = controller;
        this.task = task;
        this.handler = new Handler(looper);
    }

    @Override
    public void run() {
        handler.post(() -> {
            if (ended) return;
            speedTest = new SpeedTestBuilder(Monitor.getAppContext(), this)
                    .setConfiguration(task.getSpeedTestConfig())
                    .build();
            speedTest.start();
        });
    }

    @Override
    public void cancel() {
        stopTest();
    }

    @Override
    public void finish() {
        stopTest();
    }

    private void stopTest() {
        ended = true;
        if (speedTest != null) {
            speedTest.stop();
        }
    }

    @Override
    public void onSpeedtestDidStart(@NonNull String testId) {
        controller.onTaskStarted(task);
    }

    @Override
    public void onSpeedtestDidCancel(@NonNull String testId, @NonNull CancelReason reason) {
        end(ResultStatus.FAILED);
    }

    @Override
    public void onSpeedtestDidFinish(@NonNull String testId) {
        end(ResultStatus.SUCCESS);
    }

    @Override
    public void onSpeedtestServerRequestDidStart() {
    }

    @Override
    public void onSpeedtestServerRequestDidFinish() {
    }

    @Override
    public void onSpeedtestTaskDidStart(@NonNull SpeedTest.TestType type) {
    }

    @Override
    public void onSpeedtestTaskDidFinish(@NonNull SpeedTest.TestType type, @NonNull SpeedTestResults.TaskResult result) {
    }

    /** Each of the three steps is a third of the task's progress. */
    @Override
    public void onSpeedtestTask(@NonNull SpeedTest.TestType type, double progress, double value) {
        int steps = SpeedTest.TestType.values().length;
        task.progress = (int) ((type.ordinal() + progress) * 100 / steps);
        controller.onTaskProgress(task);
    }

    @Override
    public void onSpeedTestDidNotStart(@NonNull NotStartedReason reason) {
        if (task.logEntry instanceof SkipLogEntry) {
            ((SkipLogEntry) task.logEntry).setSkipReason(SkipCheck.Reason.of(reason));
        }
        end(ResultStatus.FAILED);
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return null;
    }

    /** Reports the end once; a test ended by the controller reports nothing more. */
    private void end(ResultStatus status) {
        if (task.finished) return;
        task.result = status;
        if (status == ResultStatus.SUCCESS) {
            controller.onTaskFinished(task);
        } else if (!ended) {
            controller.onTaskAborted(task);
        }
    }
}
