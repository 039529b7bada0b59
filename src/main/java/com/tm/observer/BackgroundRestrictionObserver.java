/*
 * Listens for the platform broadcast about changes to background data restriction and calls
 * onRestrictionChanged on each RestrictionListener. startObserving registers the filter through
 * the BroadcastObserver base, and stopObserving unregisters it.
 */
package com.tm.observer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tm.monitoring.Monitor;

import java.util.List;

public class BackgroundRestrictionObserver extends BroadcastObserver<RestrictionListener> {

    public BackgroundRestrictionObserver(Context context) {
        super(context);
        tag += BackgroundRestrictionObserver.class.getName();
    }

    private synchronized void notifyListeners() {
        // The listeners come from listeners() on the base; the call has no arguments because the
        // broadcast's contents are not read.
        List<RestrictionListener> listeners = listeners();
        for (RestrictionListener listener : listeners) {
            listener.onRestrictionChanged();
        }
    }

    @Override
    public void onReceive2(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String action = intent.getAction();
            // Other actions do nothing, and an exception from a listener is logged rather than
            // thrown.
            switch (action) {
                case "android.net.conn.RESTRICT_BACKGROUND_CHANGED":
                    notifyListeners();
                break;
            }
        } catch (Exception e) {
            Monitor.logException(e);
        }
    }

    @Override
    public void startObserving() {
        registerFilter(new IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED"));
    }

    @Override
    public void stopObserving() {
        super.unregister();
    }
}
