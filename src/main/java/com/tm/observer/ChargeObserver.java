/*
 * Turns battery broadcasts and screen state into start and stop calls on StartStopListener
 * listeners: charging calls start and discharging calls stop. On SDK 23 and up, the constructor
 * registers a BatteryReceiver and subscribes to its own ScreenStateObserver. Battery broadcasts
 * trigger a throttled check only while the lifecycle is ACTIVE, while startObserving and screen-on
 * schedule a single check 5 seconds later. Screen-off, stopObserving and a discharging result
 * cancel the pending check held in delayedTask.
 */
package com.tm.observer;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import com.tm.apis.TimeSource;
import com.tm.lifecycle.LifecycleHandler;
import com.tm.lifecycle.LifecycleStateMachine;
import com.tm.monitoring.Monitor;
import com.lanberio.runtime.RuntimeContext;
import com.tm.scheduling.ScheduledTask;
import com.tm.scheduling.TaskScheduler;

import java.util.concurrent.TimeUnit;

public class ChargeObserver extends AbstractObservable<StartStopListener> implements ScreenStateListener {

    public final BatteryReceiver receiver;
    public final ScreenStateObserver stateTracker;
    public Context context;
    public ScheduledTask delayedTask;
    @NonNull
    public LifecycleHandler lifecycle;

    /**
     * Below SDK 23 neither registration happens, so only checks scheduled by startObserving run.
     */
    public ChargeObserver(@NonNull Context context, @NonNull LifecycleHandler lifecycle) {
        receiver = new BatteryReceiver();
        this.context = context;
        stateTracker = new ScreenStateObserver(context);
        this.lifecycle = lifecycle;

        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.M) {
            registerBatteryReceiver();
            registerStateListener();
        }
    }

    /**
     * Turns battery change broadcasts into throttled charging state checks while the
     * lifecycle is active.
     */
    @TargetApi(23)
    public final class BatteryReceiver extends BroadcastReceiver {

        /**
         * Time of the last check that passed the throttle, in TimeSource.now() units. It starts at
         * 0, so the first ACTIVE broadcast passes whenever now is already above the interval.
         */
        public long lastCheck;

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                if (lifecycle.getState() == LifecycleStateMachine.State.ACTIVE) {
                    if (action != null && action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                        maybeRefresh(20000);
                    }
                }
            } catch (Exception ex) {
                Monitor.logException(ex);
            }
        }

        private void maybeRefresh(long refreshInterval) {
            // Intervals below 2000 are raised to 2000, so no caller can make checks closer
            // together than that.
            if (refreshInterval < 2000) {
                refreshInterval = 2000;
            }
            long now = TimeSource.now();
            // Example with 20000: with lastCheck at 100000, a broadcast at 110000 gives a gap of
            // 10000 and no check. One at 125000 gives 25000, so lastCheck becomes 125000 and
            // checkBatteryState runs. Math.abs makes a clock that moved backwards by more than the
            // interval count as elapsed too.
            long timeSinceLastCheck = Math.abs(now - lastCheck);

            if (timeSinceLastCheck > refreshInterval) {
                lastCheck = now;
                checkBatteryState();
            }
        }
    }

    private void checkBatteryState() {
        // The two states are queried separately and in this order, so when both report true, stop
        // listeners run before start listeners.
        if (Monitor.getPermissionHandler().isDischarging()) {
            notifyDischarging();
            // make sure scheduled checks stop when battery is changing to discharging state
            cancelCheck();
        }

        if (Monitor.getPermissionHandler().isCharging())
            notifyCharging();
    }

    private void notifyCharging() {
        for (StartStopListener listener : listeners()) {
            listener.start();
        }
    }

    private void notifyDischarging() {
        for (StartStopListener listener : listeners()) {
            listener.stop();
        }
    }

    @TargetApi(23)
    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    @TargetApi(23)
    private void registerStateListener() {
        stateTracker.addListener(this);
    }

    /**
     * The task runs checkBatteryState once on the background scheduler. Each call replaces
     * delayedTask, so cancelCheck reaches only the newest one.
     */
    private void scheduleCheck() {
        // Nothing is scheduled unless the device is interactive.
        if (RuntimeContext.getMobileProvider().isInteractive()) {
            this.delayedTask = TaskScheduler.getBackgroundScheduler()
                    .schedule(5, TimeUnit.SECONDS, this::checkBatteryState);
        }
    }

    private void cancelCheck() {
        if (delayedTask != null) {
            delayedTask.cancel();
        }
    }

    @Override
    public void startObserving() {
        scheduleCheck();
    }

    @Override
    public void stopObserving() {
        cancelCheck();
    }

    @Override
    public void onScreenOn(ScreenStateObserver.DisplayState displayState) {
        if (!Monitor.getPermissionHandler().isDischarging()) {
            /* if the user turns on the screen lets quickly check the battery state, but no need
             * to do that if we discharge */
            scheduleCheck();
        }
    }

    @Override
    public void onScreenOff(ScreenStateObserver.DisplayState displayState) {
        cancelCheck();
    }
}
