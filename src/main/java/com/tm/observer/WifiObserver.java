/*
 * Turns four wifi broadcasts into calls on NetworkListener listeners. startObserving registers the
 * receiver for all four actions, onReceive2 picks the call by action, and stopObserving
 * unregisters. Network info comes either from the provider's active network or from the
 * broadcast's extras, while RSSI and wifi state values are read from the extras as ints. Any
 * exception during handling is logged and the intent dropped.
 */
package com.tm.observer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.tm.monitoring.Monitor;
import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.ConnectivityProvider;

import java.util.List;

public class WifiObserver extends BroadcastObserver<NetworkListener> {
    private static final String WIFI_STATE_CHANGE = "android.net.wifi.STATE_CHANGE";
    private static final String WIFI_RSSI_CHANGED = "android.net.wifi.RSSI_CHANGED";
    private static final String WIFI_SCAN_RESULTS_RECEIVED = "android.net.wifi.SCAN_RESULTS";
    private static final String WIFI_STATE_CHANGED = "android.net.wifi.WIFI_STATE_CHANGED";
    /**
     * Read once from RuntimeContext in the constructor; when it is null, scan result broadcasts
     * produce no notification.
     */
    public ConnectivityProvider networkMonitor;

    public WifiObserver(Context context) {
        super(context);
        networkMonitor = RuntimeContext.connectivity();
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        try {
            // extras may be null, and the three cases that read extras then skip the intent.
            Bundle extras = intent.getExtras();
            String intentAction = intent.getAction();
            // A null or empty action ends handling here, which also keeps a null string out of the
            // switch, where it would throw.
            if (TextUtils.isEmpty(intentAction))
                return;
            switch (intentAction) {
                // A scan result broadcast does not deliver the scan list; it reports the currently
                // active network info instead.
                case WIFI_SCAN_RESULTS_RECEIVED:
                    if (networkMonitor != null)
                        notifyNetworkInfo(networkMonitor.getActiveNetworkInfo());
                    break;
                case WIFI_STATE_CHANGE:
                    if (extras != null)
                        notifyNetworkInfo((NetworkInfo) extras.get(WifiManager.EXTRA_NETWORK_INFO));
                    break;
                case WIFI_RSSI_CHANGED:
                    // A missing EXTRA_NEW_RSSI value makes the int cast unbox null, which throws
                    // and is logged by the catch.
                    if (extras != null)
                        notifyRssi((int) extras.get(WifiManager.EXTRA_NEW_RSSI));
                    break;
                case WIFI_STATE_CHANGED:
                    if (extras != null)
                        notifyWifiState((int) extras.get(WifiManager.EXTRA_WIFI_STATE));
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            Monitor.logException(ex);
        }
    }

    @Override
    public void startObserving() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WIFI_SCAN_RESULTS_RECEIVED);
        filter.addAction(WIFI_STATE_CHANGE);
        filter.addAction(WIFI_RSSI_CHANGED);
        filter.addAction(WIFI_STATE_CHANGED);
        registerFilter(filter);
    }

    @Override
    public void stopObserving() {
        unregister();
    }

    @VisibleForTesting
    public void notifyNetworkInfo(NetworkInfo networkInfo) {
        for (NetworkListener listener : listeners()) {
            listener.onNetworkChanged(networkInfo);
        }
    }

    @VisibleForTesting
    public void notifyScanResults(List<ScanResult> scanResults) {
        for (NetworkListener listener : listeners()) {
            listener.onScanResults(scanResults);
        }
    }

    @VisibleForTesting
    public void notifyRssi(int rssi) {
        for (NetworkListener listener : listeners()) {
            // RSSI values are delivered through onVoiceStateChanged.
            listener.onVoiceStateChanged(rssi);
        }
    }

    @VisibleForTesting
    public void notifyWifiState(int state) {
        for (NetworkListener listener : listeners()) {
            // Wifi state values are delivered through onDataStateChanged.
            listener.onDataStateChanged(state);
        }
    }
}
