/*
 * Forwards platform subscription-change callbacks to each SubscriptionChangeListener. The
 * constructor builds a SubscriptionManager listener only on API 22 and later. startObserving and
 * stopObserving add and remove that listener through the CellularProvider from RuntimeContext, and
 * each platform callback runs notifyListeners. Below API 22 nothing is registered, so only direct
 * calls to notifyListeners reach listeners.
 */
package com.tm.observer;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionManager;

import androidx.annotation.VisibleForTesting;

import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.CellularProvider;

import java.util.List;

public class SubscriptionObserver extends AbstractObservable<SubscriptionChangeListener> {

    /**
     * Null below API 22, because OnSubscriptionsChangedListener is unavailable there.
     */
    public SubscriptionManager.OnSubscriptionsChangedListener subscriptionListener;

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
    public SubscriptionObserver() {
        if (RuntimeContext.getSdkVersion() < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }
        subscriptionListener = new SubscriptionManager.OnSubscriptionsChangedListener() {
            @Override
            public void onSubscriptionsChanged() {
                notifyListeners();
            }
        };
    }

    @TargetApi(22)
    private void registerListener() {
        // Greater than LOLLIPOP means API 22 or later, the same bound the constructor uses, so the
        // listener passed here has been created.
        if (RuntimeContext.getSdkVersion() > Build.VERSION_CODES.LOLLIPOP) {
            CellularProvider provider = RuntimeContext.getCellularProvider();
            if (provider != null){
                provider.addSubscriptionsChangedListener(subscriptionListener);
            }
        }
    }

    @TargetApi(22)
    private void unregisterListener() {
        if (RuntimeContext.getSdkVersion() > Build.VERSION_CODES.LOLLIPOP) {
            CellularProvider provider = RuntimeContext.getCellularProvider();
            if (provider != null){
                provider.removeSubscriptionsChangedListener(subscriptionListener);
            }
        }
    }

    @Override
    public void startObserving() {
        registerListener();
    }

    @Override
    public void stopObserving() {
        unregisterListener();
    }

    /**
     * Iterates the base class's listeners() result, and the platform callback calls this as well.
     */
    @VisibleForTesting
    public void notifyListeners() {
        List<SubscriptionChangeListener> listeners = listeners();
        for (SubscriptionChangeListener listener : listeners) {
            listener.onSubscriptionsChanged();
        }
    }
}
