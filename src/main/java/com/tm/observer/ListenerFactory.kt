package com.tm.observer

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.TelephonyManagerInterface
import com.tm.signal.rosignal.SignalInfo

/**
 * Builds the hub's telephony listener sets. From API 31 the observers register TelephonyCallbacks,
 * below that they listen through a PhoneStateListener. From API 22 each set is a
 * [CompositeObserver] with one observer per active subscription, rebuilt when the subscriptions
 * change; below API 22 it is one observer of the default telephony manager.
 */
object ListenerFactory {

    private val callbacks: Boolean
        get() = RuntimeContext.sdkVersion >= Build.VERSION_CODES.S

    @JvmStatic
    fun createCellListeners(hub: ObserverHub): Observable2<SignalListener> =
        perSubscription(hub) { if (callbacks) CellInfoObserver(it) else BaseCellObserver(it) }

    @JvmStatic
    fun createSignalStrengthListeners(hub: ObserverHub): Observable2<SignalStrengthListener> =
        perSubscription(hub) { if (callbacks) SignalStrengthObserver(it) else LegacySignalStrengthObserver(it) }

    @JvmStatic
    fun createDataActivityListeners(hub: ObserverHub): Observable2<NetworkListener2> =
        perSubscription(hub) { if (callbacks) DataActivityObserver(it) else LegacyDataActivityObserver(it) }

    @JvmStatic
    fun createCellLocationListeners(hub: ObserverHub): Observable2<SignalListener2> =
        perSubscription(hub) { if (callbacks) CellLocationObserver(it) else LegacyCellLocationObserver(it) }

    @JvmStatic
    fun createDataConnectionListeners(hub: ObserverHub): Observable2<ServiceListener> =
        perSubscription(hub) { if (callbacks) DataConnectionStateObserver(it) else LegacyDataConnectionObserver(it) }

    @JvmStatic
    fun createQosListeners(hub: ObserverHub): Observable2<QosListener> =
        perSubscription(hub) { if (callbacks) ServiceStateObserver(it) else LegacyServiceStateObserver(it) }

    @JvmStatic
    fun createCallStateListeners(hub: ObserverHub): Observable2<CellInfoListener> =
        perSubscription(hub) { if (callbacks) CallCallbackObserver(it) else LegacyCallObserver(it) }

    @JvmStatic
    fun createPreciseDataListeners(hub: ObserverHub): Observable2<PreciseDataListener> =
        perSubscription(hub) { if (callbacks) PreciseDataConnectionObserver(it) else CellIdentityObserver(it) }

    @JvmStatic
    fun createDisplayInfoListeners(hub: ObserverHub): Observable2<SensorListener> =
        perSubscription(hub) { DisplayInfoObserver(it) }

    /** Physical channel configurations are only reported through TelephonyCallback. */
    @JvmStatic
    fun createChannelConfigListeners(hub: ObserverHub): Observable2<ChannelConfigListener> =
        if (callbacks) perSubscription(hub) { PhysicalChannelConfigObserver(it) } else NoOpObservables.getObservables()

    private fun <L> perSubscription(
        hub: ObserverHub,
        create: (TelephonyManagerInterface) -> Observable2<L>
    ): Observable2<L> =
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CompositeObserver<Observable2<L>, L>({ tm -> create(tm) }, hub)
        } else {
            create(RuntimeContext.telephony())
        }

    /** Signal strengths through the PhoneStateListener, for devices below API 31. */
    private class LegacySignalStrengthObserver(telephonyManager: TelephonyManagerInterface) :
        PhoneStateObserver<SignalStrengthListener>(telephonyManager) {

        override fun onSignalStrengthsChanged2(signalStrength: SignalStrength?) {
            val roSignalStrength = SignalInfo.fromSignalStrength(signalStrength)
            listeners().forEach { it.onSignalStrengthChanged(roSignalStrength, telephonyManager.subscriptionId) }
        }

        override fun startObserving() {
            addListenEvent(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }

        override fun stopObserving() {
            removeListenEvent(PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }
    }
}
