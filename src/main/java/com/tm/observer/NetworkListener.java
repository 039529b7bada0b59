package com.tm.observer;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Callbacks for data and voice state ints, NetworkInfo changes and Wi-Fi scan results.
 */
public interface NetworkListener {
    void onDataStateChanged(int state);

    void onNetworkChanged(NetworkInfo ni);

    void onScanResults(List<ScanResult> results);

    void onVoiceStateChanged(int state);
}
