package com.tm.speedtest;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.speedtest.results.QueryResult;
import com.tm.speedtest.utils.TaskStatus;

import speedtest.engine.base.api.SpeedTestListener;
import speedtest.engine.base.api.SpeedTestResults;
import lib.netperform.sdk.speedtest.SpeedTest;

/**
 * Speed Test callback interface.
 * Implement handler methods to properly handle Speed Test callback.
 */

@SuppressWarnings("unused")
public interface SpeedTestCallback extends SpeedTestListener {

    /**
     * Callback of speed test task progress.
     *
     * @param task     Task that reports its progress.
     * @param progress Portion of task completion.
     * @param status   Status of the speed test task.
     */
    void onSpeedtestTaskProgress(@NonNull SpeedTest.TestType task, double progress, @NonNull TaskStatus status);

    /**
     * Get the web view to be used for loading test applet content.
     */
    @Override
    @Nullable
    WebView getWebView();

    /**
     * Callback of a stat query result.
     *
     * @param queryResult STI Box query result.
     */
    void onQueryResult(@NonNull QueryResult queryResult);

    /**
     * Called after reset command was sent.
     */
    void onSpeedtestReset();

    /**
     * Called after stop command was sent.
     */
    void onSpeedtestStopped();

    @Override
    void onSpeedTestDidNotStart(@NonNull SpeedTestListener.NotStartedReason reason);

    /**
     * Cancellation carries the test id and a reason. A test that never started is reported through
     * onSpeedTestDidNotStart, which has no id.
     */
    @Override
    void onSpeedtestDidCancel(@NonNull String testId, @NonNull SpeedTestListener.CancelReason reason);

    @Override
    void onSpeedtestDidFinish(@NonNull String testId);

    @Override
    void onSpeedtestDidStart(@NonNull String testId);

    @Override
    void onSpeedtestServerRequestDidFinish();

    @Override
    void onSpeedtestServerRequestDidStart();

    /**
     * Carries a measured value next to progress, whereas onSpeedtestTaskProgress carries a
     * TaskStatus instead.
     */
    @Override
    void onSpeedtestTask(@NonNull SpeedTest.TestType task, double progress, double value);

    @Override
    void onSpeedtestTaskDidFinish(@NonNull SpeedTest.TestType task, @NonNull SpeedTestResults.TaskResult result);

    @Override
    void onSpeedtestTaskDidStart(@NonNull SpeedTest.TestType task);
}
