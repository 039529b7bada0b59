/*
 * Keeps the most recent SignalInfo and feeds every reading's level into one of two
 * NetworkSignalState histories. Broadcast readings go to enabledHistory (default on, stored under
 * "SSC"), and cell-info readings go to disabledHistory (default off, stored under "CIC"). The
 * per-class flags of both histories decide which source may replace lastSignal, so in any class
 * only one source updates it.
 */
package com.tm.signal.rosignal;

import android.telephony.CellInfo;

import com.tm.android.NetworkType;
import com.tm.android.network.NetworkClass;
import com.tm.apis.DeviceApi;
import com.tm.apis.TimeSource;
import com.tm.cell.CellSnapshot;
import com.tm.signal.NetworkSignalState;

import java.util.List;

/**
 * This class tracks the last signal strength.
 */
public class SignalTracker {

    public SignalInfo lastSignal;

    /**
     * Both histories load their stored flags when the tracker is constructed.
     */
    public NetworkSignalState enabledHistory = new NetworkSignalState(true, "SSC"); //enabled by default
    public NetworkSignalState disabledHistory = new NetworkSignalState(false, "CIC"); //disabled by default

    public SignalTracker() {
        lastSignal = SignalInfo.createUnknown();
    }

    private void setLastSignal(SignalInfo signal) {
        this.lastSignal = signal;
    }

    public SignalInfo getLastSignal() {
        return lastSignal;
    }

    /**
     * Handles a signal reading from the broadcast.
     */
    public void update(SignalInfo info) {
        applyToHistory(info, enabledHistory);
        // Uses the reading's own network class, while updateFromSnapshot uses the device's current
        // one.
        NetworkClass networkClass = info.getNetwork().getNetworkClass();
        // Amounts to "enabled here, or not enabled in disabledHistory". For example,
        // enabledHistory false and disabledHistory true means the broadcast is ignored.
        if (enabledHistory.isEnabled(networkClass) ||
                (!enabledHistory.isEnabled(networkClass) && !disabledHistory.isEnabled(networkClass)))
            setLastSignal(info);
    }

    public void updateFromCellInfo(List<CellInfo> cellInfos) {
        if (cellInfos == null) return;
        long time = TimeSource.now();
        for (CellInfo ci : cellInfos) {
            // All cells share one timestamp; each updates disabledHistory once, and the last
            // qualifying cell in the list ends up as lastSignal.
            CellSnapshot res = new CellSnapshot(time, ci, CellSnapshot.InitType.SIGNAL_STRENGTH);
            updateFromSnapshot(res);
        }
    }

    /**
     * Takes the signal of a cell snapshot.
     */
    private void updateFromSnapshot(CellSnapshot stateSnapshot) {
        if (stateSnapshot == null) return;

        SignalInfo signal = stateSnapshot.getSignalStrength();
        NetworkType currentNetwork = DeviceApi.getNetworkType();
        if (signal != null) {
            applyToHistory(signal, disabledHistory);
            // Cell-info readings win only when the broadcast history disables the class and this
            // history enables it, which is the exact opposite of update's condition.
            if (!enabledHistory.isEnabled(currentNetwork.getNetworkClass()) &&
                    disabledHistory.isEnabled(currentNetwork.getNetworkClass())) {
                setLastSignal(signal);
            }
        }
    }

    private void applyToHistory(SignalInfo info, NetworkSignalState history) {
        if (history == null) return;
        // The level is recorded whether or not the reading becomes lastSignal; unknown readings
        // contribute 99.
        history.update(info.getSignalLevel());         //set in any case
    }
}
