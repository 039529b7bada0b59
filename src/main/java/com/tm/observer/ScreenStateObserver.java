/*
 * Turns screen-on and screen-off broadcasts into ScreenStateListener calls that carry a
 * DisplayState. startObserving registers both actions through the BroadcastObserver base.
 * onReceive2 moves each intent to the background scheduler, and notifyScreenState reads the
 * default display's state and passes it to every listener. When the display cannot be read,
 * listeners get STATE_UNKNOWN.
 */
package com.tm.observer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Display;

import androidx.annotation.VisibleForTesting;

import com.tm.monitoring.Monitor;
import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.DisplayInfoProvider;
import com.tm.scheduling.TaskScheduler;

import java.util.List;

public class ScreenStateObserver extends BroadcastObserver<ScreenStateListener> {

    public ScreenStateObserver(Context context) {
        super(context);
        // displayManager stays null below API 17, and getDisplayState checks for that.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            displayManager = RuntimeContext.getDisplayInfoProvider();
        }
    }

    /**
     * Set only in the constructor; null means the display state cannot be queried.
     */
    public DisplayInfoProvider displayManager;

    private void handleScreenIntent(Intent intent) {
        // Any other action is ignored.
        if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            notifyScreenState(true);
        } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            notifyScreenState(false);
        }
    }

    @TargetApi(20)
    private DisplayState getDisplayState() {

        // Display.getState exists from API 20, so older devices, a missing provider and a missing
        // display all fall through to STATE_UNKNOWN.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.KITKAT_WATCH && displayManager != null) {
                Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
                if (display != null) {
                    int state = display.getState();
                    return DisplayState.fromValue(state);
                }
        }

        return DisplayState.STATE_UNKNOWN;
    }

    @Override public void onReceive2(Context context, final Intent intent) {

        try {
            if (intent != null && intent.getAction() != null) {
                // The intent is handled on the background scheduler, so the display state is read
                // when the task runs, not when the broadcast arrived.
                TaskScheduler.getBackgroundScheduler().execute(() -> handleScreenIntent(intent));
            }
        } catch (java.lang.Exception e) {
            Monitor.logException(e);
        }

    }

    @Override
    public void startObserving() {
        IntentFilter screenIntentFilter = new IntentFilter();
        screenIntentFilter.addAction("android.intent.action.SCREEN_ON");
        screenIntentFilter.addAction("android.intent.action.SCREEN_OFF");

        registerFilter(screenIntentFilter);
    }

    @Override
    public void stopObserving() {
        super.unregister();
    }

    @VisibleForTesting
    public void notifyScreenState(boolean screenState) {
        List<ScreenStateListener> listeners = listeners();
        // The state is read once per call, so every listener receives the same value.
        DisplayState displayState = getDisplayState();
        for (ScreenStateListener listener : listeners) {
            if (screenState) {
                listener.onScreenOn(displayState);
            } else {
                listener.onScreenOff(displayState);
            }
        }
    }

    public enum DisplayState {
        /**
         * The numbers match android.view.Display state constants 0 to 4, which lets fromValue map
         * Display.getState directly.
         */
        STATE_UNKNOWN(0), STATE_OFF(1), STATE_ON(2), STATE_DOZE(3), STATE_DOZE_SUSPEND(4);

        public final int value;

        DisplayState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any value outside 1 to 4, such as a newer platform state, maps to STATE_UNKNOWN.
         */
        public static DisplayState fromValue(final int value) {
            switch (value) {
                case 1:
                    return STATE_OFF;
                case 2:
                    return STATE_ON;
                case 3:
                    return STATE_DOZE;
                case 4:
                    return STATE_DOZE_SUSPEND;
                case 0:
                default:
                    return STATE_UNKNOWN;
            }
        }
    }
}
