package com.tm.observer;

/**
 * SubscriptionObserver calls this on subscription changes.
 */
public interface SubscriptionChangeListener {

    void onSubscriptionsChanged();
}
