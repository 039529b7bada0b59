/*
 * Presents one Observable2 over several child observers, one per active subscription. The factory
 * makes each child from a TelephonyManagerInterface for its subscription. Listener add, remove and
 * clear calls go to every child, and listeners() merges the children's lists without duplicates.
 * Because it is registered with the ObserverHub, onChanged rebuilds the children when
 * subscriptions change and re-adds the listeners collected before, all under the instance lock.
 */
package com.tm.observer;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.tm.device.subscription.SubscriptionDescriptor;
import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.TelephonyManagerInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RequiresApi(api = 22)
public class CompositeObserver<Observer extends Observable2<Listener>, Listener> implements Observable2<Listener>, StateListener {

    /**
     * Builds one child observer from a subscription-specific telephony interface.
     */
    public interface ObserverFactory<O> {
        O createObserver(@NonNull final TelephonyManagerInterface tm);
    }


    public final ObserverFactory<Observer> factory;
    public final List<Observer> observers = new ArrayList<>();

    public CompositeObserver(final ObserverFactory<Observer> factory, ObserverHub hub) {
        this.factory = factory;
        reloadObservers();
        // The first children exist before this instance is handed to the hub.
        hub.addSubscriptionNotifierListener(this);
    }

    /**
     * Appends rather than replaces; onChanged empties the list before calling this.
     */
    private synchronized void createObservers(@NonNull final ObserverFactory<Observer> factory, List<SubscriptionDescriptor> subscriptions) {
        for (SubscriptionDescriptor sub : subscriptions) {
            TelephonyManagerInterface tm = RuntimeContext.telephony().createForSubscription(sub.getSubscriptionId());
            Observer observer = factory.createObserver(tm);
            observers.add(observer);
        }
    }

    private synchronized void reloadObservers() {
        List<SubscriptionDescriptor> subscriptions = RuntimeContext.getCellularProvider().getActiveSubscriptions();
        createObservers(factory, subscriptions);
    }

    @Override
    public synchronized void removeListener(@NonNull Listener listener) {
        for (Observer obs : observers) {
            obs.removeListener(listener);
        }
    }

    @Override
    public synchronized void clear() {
        for (Observer obs : observers) {
            obs.clear();
        }
    }

    @Override
    @NonNull
    public synchronized List<Listener> listeners() {
        // The HashSet counts a listener registered with several children once, and order is not
        // kept.
        Set<Listener> listeners = new HashSet<>();
        for (Observer obs : observers) {
            listeners.addAll(obs.listeners());
        }
        return new ArrayList<>(listeners);
    }

    @Override
    public synchronized void addListener(@NonNull Listener listener) {
        // With no active subscriptions there are no children, so a listener added then is held
        // nowhere and is not restored by a later onChanged.
        for (Observer obs : observers) {
            obs.addListener(listener);
        }
    }

    @Override
    public void onChanged() {
        synchronized (this) {
            // Listeners are copied before clear, because clear empties the children that
            // listeners() reads. The copy is then added to the new children.
            List<Listener> listenerCopy = listeners();
            clear();
            observers.clear();
            createObservers(factory, RuntimeContext.getCellularProvider().getActiveSubscriptions());
            for (Listener listener : listenerCopy) {
                addListener(listener);
            }
        }
    }

}
