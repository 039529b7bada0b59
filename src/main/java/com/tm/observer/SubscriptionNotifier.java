/*
 * Forwards each onSubscriptionsChanged call to every StateListener as onChanged. startObserving
 * and stopObserving do nothing, because other code feeds the changes in.
 */
package com.tm.observer;

public class SubscriptionNotifier extends AbstractObservable<StateListener> implements SubscriptionChangeListener {

    @Override
    public synchronized void onSubscriptionsChanged() {
        for (StateListener listener : listeners()) {
            listener.onChanged();
        }
    }

    @Override public void startObserving() {
    }

    @Override public void stopObserving() {
    }
}
