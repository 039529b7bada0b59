/*
 * Reports device idle, light idle, power save and thermal changes to BatteryStateListener
 * listeners. The three broadcast actions only trigger a fresh read from the MobileProvider, and
 * the answer becomes an ACTIVE or INACTIVE value; the intent's content is not used. On Android Q
 * and later, startObserving also registers a thermal status listener on the same provider, and
 * stopObserving removes it. Device idle and light idle both go out through onDozeModeChanged, so
 * listeners cannot tell which of the two changed.
 */
package com.tm.observer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.tm.monitoring.Monitor;
import com.tm.monitoring.battery.DozeMode;
import com.tm.monitoring.battery.PowerSaveMode;
import com.tm.monitoring.battery.ThermalStatus;
import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.MobileProvider;

public class PowerSaveObserver extends BroadcastObserver<BatteryStateListener> {

    /**
     * These strings go as they are into the IntentFilter and are compared with equals in
     * onReceive2.
     */
    public final String actionDeviceIdle = "android.os.action.DEVICE_IDLE_MODE_CHANGED";
    public final String actionLightIdle = "android.os.action.LIGHT_DEVICE_IDLE_MODE_CHANGED";
    public final String actionPowerSave = "android.os.action.POWER_SAVE_MODE_CHANGED";
    /**
     * Read once from RuntimeContext in the constructor; when it is null, the three check methods
     * return without notifying.
     */
    public MobileProvider powerState;

    /**
     * Kept in a field because a method reference builds a new object each time, and removal needs
     * the very instance that was added.
     */
    @Nullable
    @RequiresApi(Build.VERSION_CODES.Q)
    public PowerManager.OnThermalStatusChangedListener thermalListener;

    public PowerSaveObserver(Context context) {
        super(context);
        powerState = RuntimeContext.getMobileProvider();
    }

    private void checkDeviceIdle() {
        if (powerState == null)
            return;

        // Device idle needs SDK 23; on older releases the broadcast is received but nothing is
        // reported.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.M) {
            if (powerState.isDeviceIdle()) {
                notifyIdleState(DozeMode.ACTIVE);
            } else {
                notifyIdleState(DozeMode.INACTIVE);
            }
        }
    }

    private void checkLightIdle() {
        if (powerState == null)
            return;

        // Light idle needs SDK 24, so earlier releases report nothing for this action.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.N) {
            if (powerState.isDeviceLightIdleMode()) {
                notifyIdleState(DozeMode.ACTIVE);
            } else {
                notifyIdleState(DozeMode.INACTIVE);
            }
        }
    }

    private void checkPowerSave() {
        if (powerState == null)
            return;

        // Power save needs SDK 21; below that the broadcast produces no notification.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            if (powerState.isPowerSaveMode()) {
                notifyPowerSaveState(PowerSaveMode.ACTIVE);
            } else {
                notifyPowerSaveState(PowerSaveMode.INACTIVE);
            }
        }
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        try {
            if (intent == null)
                return;

            // Three separate ifs test the same action. An intent without an action throws at
            // getAction().equals, and the catch logs it.
            if (intent.getAction().equals(actionDeviceIdle))
                checkDeviceIdle();
            if (intent.getAction().equals(actionLightIdle))
                checkLightIdle();
            if (intent.getAction().equals(actionPowerSave)) {
                checkPowerSave();
            }
        } catch (Exception ex) {
            Monitor.logException(ex);
        }
    }

    @Override
    public void startObserving() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(actionDeviceIdle);
        filter.addAction(actionLightIdle);
        filter.addAction(actionPowerSave);
        registerFilter(filter);
        // Gated on Build.VERSION.SDK_INT directly, not on RuntimeContext.getSdkVersion() as the
        // check methods are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            thermalListener = this::notifyThermal;
            powerState.addThermalStatusListener(thermalListener);
        }
    }

    @Override
    public void stopObserving() {
        unregister();
        // thermalListener stays null until startObserving has run on Q or later, so a stop without
        // a prior start skips removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.thermalListener != null) {
            powerState.removeThermalStatusListener(thermalListener);
        }
    }

    /**
     * The raw platform status code is mapped by ThermalStatus.fromCode and delivered through
     * onBatteryStatusChanged.
     */
    private void notifyThermal(int status) {
        notifyThermalState(ThermalStatus.fromCode(status));
    }

    @VisibleForTesting
    public void notifyIdleState(DozeMode newState) {
        for (BatteryStateListener listener : listeners()) {
            listener.onDozeModeChanged(newState);
        }
    }

    @VisibleForTesting
    public void notifyPowerSaveState(PowerSaveMode newState) {
        for (BatteryStateListener listener : listeners()) {
            listener.onPowerSaveModeChanged(newState);
        }
    }

    private void notifyThermalState(@NonNull ThermalStatus temperature) {
        for (BatteryStateListener listener : listeners()) {
            listener.onBatteryStatusChanged(temperature);
        }
    }
}
