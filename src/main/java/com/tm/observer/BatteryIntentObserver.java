/*
 * Relays battery-changed broadcasts to registered IntentListener2 listeners. startObserving
 * registers a filter for ACTION_BATTERY_CHANGED through BroadcastObserver, each matching intent
 * goes unchanged to every listener, and stopObserving unregisters the receiver.
 */
package com.tm.observer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tm.monitoring.Monitor;

public class BatteryIntentObserver extends BroadcastObserver<IntentListener2> {

    public BatteryIntentObserver(Context context) {
        super(context);
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        try {
            if (intent == null)
                return;

            // An intent with no action makes getAction() return null, and the resulting exception
            // is logged by the catch below instead of being thrown.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                notifyIntent(intent);
            }
        } catch (Exception ex) {
            Monitor.logException(ex);
        }
    }

    private synchronized void notifyIntent(Intent newIntent) {
        for (IntentListener2 listener : listeners()) {
            listener.onIntent(newIntent);
        }
    }

    @Override
    public void startObserving() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerFilter(filter);
    }

    @Override
    public void stopObserving() {
        unregister();
    }
}
