/*
 * Tracks whether the app has started activities through Application lifecycle callbacks and tells
 * each ForegroundListener about foreground and background switches. startObserving registers the
 * callbacks once the Application is available and seeds foreground from the process importance.
 * onActivityStarted and onActivityStopped then switch foreground when the started count goes from
 * zero to one or back, except across configuration changes. addListener tells a new listener the
 * current state at once.
 */
package com.tm.observer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.tm.monitoring.Monitor;
import com.lanberio.runtime.RuntimeContext;
import com.tm.scheduling.TaskScheduler;
import com.ixvoza.ixnebex.runtime.IxneBexService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ForegroundObserver extends AbstractObservable<ForegroundListener> implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds hash codes of started activities. A start during a configuration change is not added.
     */
    @VisibleForTesting public final List<Integer> startedActivities = new ArrayList<>();
    public boolean foreground = false;
    /**
     * Set when an activity stops for a configuration change, so the matching restart does not
     * report a new foreground. Reset after the next start.
     */
    private boolean configurationChange = false;

    public ForegroundObserver() {
        tag += ForegroundObserver.class.getName();
    }

    private Application getApplication() {
        return IxneBexService.getApplicationFromService();
    }

    private void updateForeground() {
        List<ActivityManager.RunningAppProcessInfo> services = RuntimeContext.getActivityManager().getRunningAppProcesses();
        String processName = Monitor.getBuildName();

        for (ActivityManager.RunningAppProcessInfo serviceInfo : services) {
            // Only the process named by Monitor.getBuildName counts; if it is not listed,
            // foreground keeps its previous value.
            if (serviceInfo.processName.equals(processName)) {
                // Any importance other than IMPORTANCE_FOREGROUND counts as background.
                foreground = serviceInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                break;
            }
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override public void onActivityDestroyed(Activity activity) { }

    @Override public void onActivityPaused(Activity activity) { }

    @Override public void onActivityResumed(Activity activity) { }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    private synchronized void notifyBackground() {
        for (ForegroundListener listener : listeners()) {
            listener.onBackground();
        }
    }

    private synchronized void notifyForeground() {
        for (ForegroundListener listener : listeners()) {
            listener.onForeground();
        }
    }

    private void register() {
        if (getApplication() != null) {
            getApplication().registerActivityLifecycleCallbacks(this);
            updateForeground();
        } else {
            // The application is not available yet, retry later
            Runnable listener = this::register;

            // Retries every 200 ms on the background scheduler until the Application is available,
            // with no limit on attempts.
            TaskScheduler.getBackgroundScheduler().schedule(200L, TimeUnit.MILLISECONDS, listener);
        }
    }

    @Override
    public void startObserving() {
        // Clearing the count means activities from an earlier session cannot hold the app in
        // foreground.
        startedActivities.clear();
        register();
    }

    @Override
    public void stopObserving() {
        if (getApplication() != null) {
            getApplication().unregisterActivityLifecycleCallbacks(this);
        }
        startedActivities.clear();
    }

    @Override public void onActivityStarted(Activity activity) {

        if (!activity.isChangingConfigurations()) {
            startedActivities.add(activity.hashCode());
        }

        // Example: activity A starts with an empty list, the size becomes 1 and listeners hear
        // onForeground. Activity B starting next makes the size 2 and reports nothing.
        if (startedActivities.size() == 1 && !configurationChange) {
            foreground = true;
            notifyForeground();
        }
        configurationChange = false;
    }

    @Override public void onActivityStopped(Activity activity) {

        // The Integer cast removes by value; List.remove(int) would treat the hash code as an
        // index.
        startedActivities.remove((Integer) activity.hashCode());
        configurationChange = activity.isChangingConfigurations();

        // Example: A stops while rotating, so the list empties but configurationChange is true and
        // no onBackground is sent. The recreated A then starts, the flag suppresses onForeground
        // and is reset.
        if (startedActivities.isEmpty() && !configurationChange) {
            foreground = false;
            notifyBackground();
        }
    }

    @Override
    public synchronized void addListener(@NonNull ForegroundListener listener) {
        super.addListener(listener);
        // The new listener learns the current state without waiting for the next switch.
        if (foreground) {
            listener.onForeground();
        } else {
            listener.onBackground();
        }
    }
}
