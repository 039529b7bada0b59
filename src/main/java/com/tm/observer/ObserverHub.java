package com.tm.observer;

import android.content.Context;

import com.tm.lifecycle.LifecycleHandler;

/**
 * Holds one instance of each observer and listener set, and routes every add or remove call to the
 * matching one.
 */
public class ObserverHub {
    public final WifiObserver wifiObserver;
    public final SubscriptionObserver deviceObserver;
    public final PollingObserver pollingObserver;
    public final PowerSaveObserver powerSaveObserver;
    public final BatteryIntentObserver batteryObserver;
    public final ScreenStateObserver stateObserver;
    public final RoamingObserver roamingObserver;
    public final SignalObserver signalObserver;
    public final BackgroundRestrictionObserver trafficObserver;
    public final ForegroundObserver locationObserver;
    public final SubscriptionNotifier sessionTracker;
    public final ChargeObserver chargeObserver;

    /**
     * The listener sets below come from ListenerFactory. Each is an Observable2 of a single
     * listener type.
     */
    public final Observable2<ServiceListener> serviceListeners;
    public final Observable2<QosListener> qosListeners;
    public final Observable2<CellInfoListener> cellInfoListeners;
    public final Observable2<PreciseDataListener> thermalListeners;
    public final Observable2<SensorListener> sensorListeners;
    public final Observable2<SignalListener> connectionListeners;

    public final Observable2<SignalStrengthListener> screenListeners;
    public final Observable2<NetworkListener2> networkListeners;
    public final Observable2<SignalListener2> signalListeners;
    public final Observable2<ChannelConfigListener> eventListeners;
    public final SpeedometerTracker tracker;


    public ObserverHub(Context context, LifecycleHandler lifecycle) {
        wifiObserver = new WifiObserver(context);
        deviceObserver = new SubscriptionObserver();

        pollingObserver = new PollingObserver();
        powerSaveObserver = new PowerSaveObserver(context);
        batteryObserver = new BatteryIntentObserver(context);
        stateObserver = new ScreenStateObserver(context);
        roamingObserver = new RoamingObserver();

        signalObserver = new SignalObserver(context);
        trafficObserver = new BackgroundRestrictionObserver(context);
        locationObserver = new ForegroundObserver();
        sessionTracker = new SubscriptionNotifier();
        // ChargeObserver builds its own ScreenStateObserver, so it shares neither stateObserver
        // nor that observer's listeners.
        chargeObserver = new ChargeObserver(context, lifecycle);

        // Each factory receives this hub while it is still being built. tracker is still null at
        // this point, and fields assigned by later factory calls are null as well.
        connectionListeners = ListenerFactory.createConnectionListeners(this);
        screenListeners = ListenerFactory.createScreenListeners(this);
        networkListeners = ListenerFactory.createNetworkListeners(this);
        signalListeners = ListenerFactory.createSignalListeners(this);

        serviceListeners = ListenerFactory.createServiceListeners(this);
        qosListeners = ListenerFactory.createQosListeners(this);
        cellInfoListeners = ListenerFactory.createCellInfoListeners(this);
        thermalListeners = ListenerFactory.createThermalListeners(this);
        sensorListeners = ListenerFactory.createSensorListeners(this);

        eventListeners = ListenerFactory.createEventListeners(this);

        // tracker is assigned last, after every factory has run.
        tracker = new SpeedometerTracker();
    }

    public void addScreenListener(SignalStrengthListener listener) {
        screenListeners.addListener(listener);
    }

    public void removeScreenListener(SignalStrengthListener listener) {
        screenListeners.removeListener(listener);
    }

    public SpeedometerTracker getTracker() {
        return tracker;
    }

    public void addConnectionListener(SignalListener listener) {
        connectionListeners.addListener(listener);
    }

    public void removeConnectionListener(SignalListener listener) {
        connectionListeners.removeListener(listener);
    }

    public void addWifiListener(NetworkListener listener) {
        wifiObserver.addListener(listener);
    }

    /**
     * Poll listeners go to pollingObserver, which samples the audio mode.
     */
    public void removePollListener(ValueListener listener) {
        pollingObserver.removeListener(listener);
    }

    /**
     * Telemetry listeners are held by deviceObserver.
     */
    public void addTelemetryListener(SubscriptionChangeListener listener) {
        deviceObserver.addListener(listener);
    }

    public void removeNetworkListener(NetworkListener2 listener) {
        networkListeners.removeListener(listener);
    }

    public void addPollListener(ValueListener listener) {
        pollingObserver.addListener(listener);
    }

    public void removeSignalListener(SignalListener2 listener) {
        signalListeners.removeListener(listener);
    }

    public void addNetworkListener(NetworkListener2 listener) {
        networkListeners.addListener(listener);
    }

    public void removePowerSaveListener(BatteryStateListener listener) {
        powerSaveObserver.removeListener(listener);
    }

    public void addSignalListener(SignalListener2 listener) {
        signalListeners.addListener(listener);
    }

    public void removeIntentListener(IntentListener2 listener) {
        batteryObserver.removeListener(listener);
    }

    public void addPowerSaveListener(BatteryStateListener listener) {
        powerSaveObserver.addListener(listener);
    }

    public void removeStateListener(ScreenStateListener listener) {
        stateObserver.removeListener(listener);
    }

    public void addIntentListener(IntentListener2 listener) {
        batteryObserver.addListener(listener);
    }

    public void removeRoamingListener(RoamingListener listener) {
        roamingObserver.removeListener(listener);
    }

    public void addStateListener(ScreenStateListener listener) {
        stateObserver.addListener(listener);
    }

    public void removeServiceListener(ServiceListener listener) {
        serviceListeners.removeListener(listener);
    }

    public void addRoamingListener(RoamingListener listener) {
        roamingObserver.addListener(listener);
    }

    /**
     * Device state listeners are held by signalObserver, not by a separate observer.
     */
    public void removeDeviceStateListener(IntentListener listener) {
        signalObserver.removeListener(listener);
    }

    public void addServiceListener(ServiceListener listener) {
        serviceListeners.addListener(listener);
    }

    public void removeQosListener(QosListener listener) {
        qosListeners.removeListener(listener);
    }

    public void addDeviceStateListener(IntentListener listener) {
        signalObserver.addListener(listener);
    }

    public void removeCellInfoListener(CellInfoListener listener) {
        cellInfoListeners.removeListener(listener);
    }

    /**
     * Traffic listeners are held by trafficObserver, a BackgroundRestrictionObserver.
     */
    public void addTrafficListener(RestrictionListener listener) {
        trafficObserver.addListener(listener);
    }

    /**
     * Timer listeners are held by locationObserver, a ForegroundObserver.
     */
    public void removeTimerListener(ForegroundListener listener) {
        locationObserver.removeListener(listener);
    }

    public void addQosListener(QosListener listener) {
        qosListeners.addListener(listener);
    }

    public SubscriptionNotifier getSession() {
        return sessionTracker;
    }

    public void addCellInfoListener(CellInfoListener listener) {
        cellInfoListeners.addListener(listener);
    }

    public void removeChargeListener(StartStopListener listener) {
        chargeObserver.removeListener(listener);
    }

    public void addTimerListener(ForegroundListener listener) {
        locationObserver.addListener(listener);
    }

    public void addSessionListener(StateListener listener) {
        sessionTracker.addListener(listener);
    }

    public void addChargeListener(StartStopListener listener) {
        chargeObserver.addListener(listener);
    }

    public void addThermalListener(PreciseDataListener listener) {
        thermalListeners.addListener(listener);
    }

    public void addSensorListener(SensorListener listener) {
        sensorListeners.addListener(listener);
    }

    public void addTrackerListener(ScanListener listener) {
        tracker.addListener(listener);
    }

    public void addEventListener(ChannelConfigListener listener) {
        // eventListeners is final and set in the constructor, so it is null here only if its
        // factory returned null.
        if (eventListeners != null) {
            eventListeners.addListener(listener);
        }
    }

    /**
     * Empties the listener sets of every observer except eventListeners and sessionTracker, which
     * keep their listeners.
     */
    public void resetAll() {
        screenListeners.clear();
        connectionListeners.clear();
        wifiObserver.clear();
        deviceObserver.clear();
        pollingObserver.clear();
        networkListeners.clear();
        signalListeners.clear();
        powerSaveObserver.clear();
        batteryObserver.clear();
        stateObserver.clear();
        roamingObserver.clear();
        serviceListeners.clear();
        signalObserver.clear();
        trafficObserver.clear();
        qosListeners.clear();
        cellInfoListeners.clear();
        locationObserver.clear();
        chargeObserver.clear();
        thermalListeners.clear();
        sensorListeners.clear();
        tracker.clear();
    }
}
