/*
 * Tracks the roaming type and tells RoamingListener listeners when it changes. startObserving
 * reads the current type without notifying and subscribes this object to the hub's cell, battery
 * intent and screen state listeners. Cell location updates, battery intents and screen-on each
 * re-read the type, and a notification goes out only if it differs from the stored one.
 * stopObserving removes the same three subscriptions.
 */
package com.tm.observer;

import android.content.Intent;

import androidx.annotation.VisibleForTesting;

import com.tm.cell.RoCellLocation;
import com.tm.monitoring.Monitor;
import com.tm.roaming.Roaming.RoamingType;
import com.tm.signal.rosignal.SignalInfo;

public class RoamingObserver extends AbstractObservable<RoamingListener> implements SignalListener, IntentListener2, ScreenStateListener {

    /**
     * Starts as UNKNOWN, so a refresh before startObserving notifies unless the first read is also
     * UNKNOWN.
     */
    public RoamingType roamingType;

    public RoamingObserver() {
        roamingType = RoamingType.UNKNOWN;
    }

    /**
     * Signal strength updates are ignored; only cell location changes trigger a refresh.
     */
    @Override
    public void onSignalStrength(SignalInfo signalInfo, int networkType) {
    }

    @Override
    public void onCellLocation(RoCellLocation location, int dataState) {
        refreshRoamingState();
    }

    private void refreshRoamingState() {
        try {
            RoamingType newType = Monitor.getInstance().getRoaming().getRoamingType();
            if (roamingType != newType) {
                roamingType = newType;
                notifyRoamingState(newType);
            }
        } catch (Exception ex) {
            Monitor.logException(ex);
        }
    }

    @Override
    public void startObserving() {
        // Seeding here means listeners hear only changes that happen after observing starts.
        roamingType = Monitor.getInstance().getRoaming().getRoamingType();
        // Subscribes to the hub's cell, battery intent and screen listeners. When no hub
        // exists, this observer gets no updates.
        ObserverHub observer = Monitor.getInstance().getObserver();
        if (observer != null) {
            observer.addCellListener(this);
            observer.addBatteryIntentListener(this);
            observer.addScreenStateListener(this);
        }
    }

    @Override
    public void stopObserving() {
        ObserverHub observer = Monitor.getInstance()
                .getObserver();
        if (observer != null) {
            observer.removeCellListener(this);
            observer.removeBatteryIntentListener(this);
            observer.removeScreenStateListener(this);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        refreshRoamingState();
    }

    @VisibleForTesting
    public void notifyRoamingState(RoamingType newState) {
        for (RoamingListener listener : listeners()) {
            listener.onRoamingChanged(newState);
        }
    }

    @Override
    public void onScreenOn(ScreenStateObserver.DisplayState displayState) {
        refreshRoamingState();
    }

    /**
     * Screen-off leaves the stored roaming type untouched.
     */
    @Override
    public void onScreenOff(ScreenStateObserver.DisplayState displayState) {

    }
}
