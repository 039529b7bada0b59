package com.tm.observer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tm.monitoring.Monitor;

/**
 * Forwards the device state broadcasts to IntentListener listeners: service state changes
 * (android.intent.action.SERVICE_STATE) go to onIntent, airplane mode changes to onOtherIntent.
 */
public class SignalObserver extends BroadcastObserver<IntentListener> {

    static final String ACTION_SERVICE_STATE = "android.intent.action.SERVICE_STATE";

    public SignalObserver(Context context) {
        super(context);
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        try {
            if (intent == null || intent.getAction() == null)
                return;
            boolean serviceState = ACTION_SERVICE_STATE.equals(intent.getAction());
            for (IntentListener listener : listeners()) {
                if (serviceState) {
                    listener.onIntent(intent);
                } else {
                    listener.onOtherIntent(intent);
                }
            }
        } catch (Exception ex) {
            Monitor.logException(ex);
        }
    }

    @Override
    public void startObserving() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SERVICE_STATE);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        registerFilter(filter);
    }

    @Override
    public void stopObserving() {
        unregister();
    }
}
