/*
 * Owns one instance of each observer and each Observable2 listener set, and gives callers add and
 * remove methods that delegate straight to the matching one, so code reaches all of them through
 * one object. The constructor builds the observers first, then asks ListenerFactory for each
 * listener set, passing the hub itself, and builds the SpeedometerTracker last. resetAll empties
 * the listener collections in one call. Some method names differ from the field they use; for
 * example, device state listeners go to signalObserver and battery intent listeners go to
 * batteryObserver.
 */
package com.tm.observer;

import android.content.Context;

import com.tm.lifecycle.LifecycleHandler;

public class ObserverHub {
    /**
     * Observers built directly in the constructor; each is final, so it is assigned once and never
     * replaced, and each keeps its own listeners.
     */
    public final WifiObserver wifiObserver;
    public final SubscriptionObserver subscriptionObserver;
    public final PollingObserver pollingObserver;
    public final PowerSaveObserver powerSaveObserver;
    public final BatteryIntentObserver batteryObserver;
    public final ScreenStateObserver screenStateObserver;
    public final RoamingObserver roamingObserver;
    public final SignalObserver signalObserver;
    public final BackgroundRestrictionObserver backgroundRestrictionObserver;
    public final ForegroundObserver foregroundObserver;
    public final SubscriptionNotifier subscriptionNotifier;
    public final ChargeObserver chargeObserver;

    /**
     * Listener sets returned by ListenerFactory; the hub itself only adds, removes and clears
     * listeners on them.
     */
    public final Observable2<ServiceListener> dataConnectionListeners;
    public final Observable2<QosListener> qosListeners;
    public final Observable2<CellInfoListener> callStateListeners;
    public final Observable2<PreciseDataListener> preciseDataListeners;
    public final Observable2<SensorListener> displayInfoListeners;
    public final Observable2<SignalListener> cellListeners;

    public final Observable2<SignalStrengthListener> signalStrengthListeners;
    public final Observable2<NetworkListener2> dataActivityListeners;
    public final Observable2<SignalListener2> cellLocationListeners;
    public final Observable2<ChannelConfigListener> channelConfigListeners;
    public final SpeedometerTracker tracker;


    public ObserverHub(Context context, LifecycleHandler lifecycle) {
        wifiObserver = new WifiObserver(context);
        subscriptionObserver = new SubscriptionObserver();

        pollingObserver = new PollingObserver();
        powerSaveObserver = new PowerSaveObserver(context);
        batteryObserver = new BatteryIntentObserver(context);
        screenStateObserver = new ScreenStateObserver(context);
        roamingObserver = new RoamingObserver();

        signalObserver = new SignalObserver(context);
        backgroundRestrictionObserver = new BackgroundRestrictionObserver(context);
        foregroundObserver = new ForegroundObserver();
        subscriptionNotifier = new SubscriptionNotifier();
        // ChargeObserver builds its own ScreenStateObserver, so it shares neither screenStateObserver
        // nor that observer's listeners.
        chargeObserver = new ChargeObserver(context, lifecycle);

        // Every observer field is assigned before this point, so a factory reading the hub finds
        // them set. tracker, assigned last, is still null during these factory calls.
        cellListeners = ListenerFactory.createCellListeners(this);
        signalStrengthListeners = ListenerFactory.createSignalStrengthListeners(this);
        dataActivityListeners = ListenerFactory.createDataActivityListeners(this);
        cellLocationListeners = ListenerFactory.createCellLocationListeners(this);

        dataConnectionListeners = ListenerFactory.createDataConnectionListeners(this);
        qosListeners = ListenerFactory.createQosListeners(this);
        callStateListeners = ListenerFactory.createCallStateListeners(this);
        preciseDataListeners = ListenerFactory.createPreciseDataListeners(this);
        displayInfoListeners = ListenerFactory.createDisplayInfoListeners(this);

        channelConfigListeners = ListenerFactory.createChannelConfigListeners(this);

        tracker = new SpeedometerTracker();
    }

    public void addSignalStrengthListener(SignalStrengthListener listener) {
        signalStrengthListeners.addListener(listener);
    }

    public void removeSignalStrengthListener(SignalStrengthListener listener) {
        signalStrengthListeners.removeListener(listener);
    }

    public SpeedometerTracker getTracker() {
        return tracker;
    }

    /**
     * Cell listeners are SignalListener instances kept in cellListeners; RoamingObserver registers
     * itself here in its startObserving.
     */
    public void addCellListener(SignalListener listener) {
        cellListeners.addListener(listener);
    }

    public void removeCellListener(SignalListener listener) {
        cellListeners.removeListener(listener);
    }

    /**
     * Wifi listeners are held by wifiObserver, which feeds them from wifi broadcasts.
     */
    public void addWifiListener(NetworkListener listener) {
        wifiObserver.addListener(listener);
    }

    /**
     * Poll listeners are held by pollingObserver, which reports audio mode changes to them.
     */
    public void removePollListener(ValueListener listener) {
        pollingObserver.removeListener(listener);
    }

    /**
     * Subscription change listeners are held by subscriptionObserver.
     */
    public void addSubscriptionChangeListener(SubscriptionChangeListener listener) {
        subscriptionObserver.addListener(listener);
    }

    /**
     * Data activity listeners are NetworkListener2 instances in dataActivityListeners, separate
     * from the NetworkListener set inside wifiObserver.
     */
    public void removeDataActivityListener(NetworkListener2 listener) {
        dataActivityListeners.removeListener(listener);
    }

    public void addPollListener(ValueListener listener) {
        pollingObserver.addListener(listener);
    }

    public void removeCellLocationListener(SignalListener2 listener) {
        cellLocationListeners.removeListener(listener);
    }

    public void addDataActivityListener(NetworkListener2 listener) {
        dataActivityListeners.addListener(listener);
    }

    /**
     * Power save listeners are held by powerSaveObserver, which reports doze, power save and
     * thermal changes.
     */
    public void removePowerSaveListener(BatteryStateListener listener) {
        powerSaveObserver.removeListener(listener);
    }

    public void addCellLocationListener(SignalListener2 listener) {
        cellLocationListeners.addListener(listener);
    }

    /**
     * Battery intent listeners are held by batteryObserver and receive each battery-changed
     * intent.
     */
    public void removeBatteryIntentListener(IntentListener2 listener) {
        batteryObserver.removeListener(listener);
    }

    public void addPowerSaveListener(BatteryStateListener listener) {
        powerSaveObserver.addListener(listener);
    }

    /**
     * Screen state listeners are held by screenStateObserver.
     */
    public void removeScreenStateListener(ScreenStateListener listener) {
        screenStateObserver.removeListener(listener);
    }

    public void addBatteryIntentListener(IntentListener2 listener) {
        batteryObserver.addListener(listener);
    }

    /**
     * Roaming listeners are held by roamingObserver, which reports a roaming type only when it
     * changes.
     */
    public void removeRoamingListener(RoamingListener listener) {
        roamingObserver.removeListener(listener);
    }

    public void addScreenStateListener(ScreenStateListener listener) {
        screenStateObserver.addListener(listener);
    }

    /**
     * Data connection listeners are ServiceListener instances held by dataConnectionListeners.
     */
    public void removeDataConnectionListener(ServiceListener listener) {
        dataConnectionListeners.removeListener(listener);
    }

    public void addRoamingListener(RoamingListener listener) {
        roamingObserver.addListener(listener);
    }

    /**
     * Device state listeners are held by signalObserver, which takes IntentListener instances.
     */
    public void removeDeviceStateListener(IntentListener listener) {
        signalObserver.removeListener(listener);
    }

    public void addDataConnectionListener(ServiceListener listener) {
        dataConnectionListeners.addListener(listener);
    }

    public void removeQosListener(QosListener listener) {
        qosListeners.removeListener(listener);
    }

    public void addDeviceStateListener(IntentListener listener) {
        signalObserver.addListener(listener);
    }

    public void removeCallStateListener(CellInfoListener listener) {
        callStateListeners.removeListener(listener);
    }

    /**
     * Restriction listeners are held by backgroundRestrictionObserver.
     */
    public void addRestrictionListener(RestrictionListener listener) {
        backgroundRestrictionObserver.addListener(listener);
    }

    /**
     * Foreground listeners are held by foregroundObserver.
     */
    public void removeForegroundListener(ForegroundListener listener) {
        foregroundObserver.removeListener(listener);
    }

    public void addQosListener(QosListener listener) {
        qosListeners.addListener(listener);
    }

    /**
     * Returns the single notifier built in the constructor; addSubscriptionNotifierListener adds
     * to this same object.
     */
    public SubscriptionNotifier getSubscriptionNotifier() {
        return subscriptionNotifier;
    }

    public void addCallStateListener(CellInfoListener listener) {
        callStateListeners.addListener(listener);
    }

    /**
     * Charge listeners are held by chargeObserver and get start on charging and stop on
     * discharging.
     */
    public void removeChargeListener(StartStopListener listener) {
        chargeObserver.removeListener(listener);
    }

    public void addForegroundListener(ForegroundListener listener) {
        foregroundObserver.addListener(listener);
    }

    public void addSubscriptionNotifierListener(StateListener listener) {
        subscriptionNotifier.addListener(listener);
    }

    public void addChargeListener(StartStopListener listener) {
        chargeObserver.addListener(listener);
    }

    public void addPreciseDataListener(PreciseDataListener listener) {
        preciseDataListeners.addListener(listener);
    }

    public void addDisplayInfoListener(SensorListener listener) {
        displayInfoListeners.addListener(listener);
    }

    /**
     * Tracker listeners are held by tracker, the same object getTracker returns.
     */
    public void addTrackerListener(ScanListener listener) {
        tracker.addListener(listener);
    }

    public void addChannelConfigListener(ChannelConfigListener listener) {
        // channelConfigListeners is final and set in the constructor, so it is null here only if its
        // factory returned null.
        if (channelConfigListeners != null) {
            channelConfigListeners.addListener(listener);
        }
    }

    /**
     * Empties the listener sets of every observer except channelConfigListeners and subscriptionNotifier, which
     * keep their listeners.
     */
    public void resetAll() {
        // Only the listener collections are cleared; the observers and listener sets themselves
        // stay in place, and later add calls reuse them.
        signalStrengthListeners.clear();
        cellListeners.clear();
        wifiObserver.clear();
        subscriptionObserver.clear();
        pollingObserver.clear();
        dataActivityListeners.clear();
        cellLocationListeners.clear();
        powerSaveObserver.clear();
        batteryObserver.clear();
        screenStateObserver.clear();
        roamingObserver.clear();
        dataConnectionListeners.clear();
        signalObserver.clear();
        backgroundRestrictionObserver.clear();
        qosListeners.clear();
        callStateListeners.clear();
        foregroundObserver.clear();
        chargeObserver.clear();
        preciseDataListeners.clear();
        displayInfoListeners.clear();
        tracker.clear();
    }
}
