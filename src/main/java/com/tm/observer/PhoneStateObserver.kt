/*
 * Bridges the legacy PhoneStateListener API to overridable hooks for observer subclasses. One
 * private listener object receives every callback, calls the platform default, and queues a
 * Runnable on the TaskScheduler that invokes the matching hook, so subclasses override only the
 * hooks they need. A set of event flags controls which callbacks arrive. Subclasses add and remove
 * flags, normally from startObserving and stopObserving, and each change re-registers the listener
 * through the telephony manager with the bitwise OR of all collected flags.
 */
package com.tm.observer

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.telephony.CellIdentity
import android.telephony.CellInfo
import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import android.telephony.PreciseDataConnectionState
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyDisplayInfo
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.TelephonyManagerInterface
import com.tm.scheduling.TaskScheduler

/**
 * Subclasses use telephonyManager for permission checks and for the subscription id attached to
 * each forwarded event.
 */
abstract class PhoneStateObserver<Listener>(val telephonyManager: TelephonyManagerInterface) : AbstractObservable<Listener>() {

    /**
     * A single instance serves every flag of this observer and is the object passed to each listen
     * call.
     */
    private val phoneStateListener = object : PhoneStateListener() {

        @SuppressLint("MissingPermission")
        @TargetApi(Build.VERSION_CODES.R)
        override fun onCallDisconnectCauseChanged(disconnectCause: Int, preciseDisconnectCause: Int) {
                // Each override follows one pattern: call the platform implementation, then queue
                // the hook so that it runs later through the scheduler rather than inside this
                // callback.
                this.apply {
                    super.onCallDisconnectCauseChanged(disconnectCause, preciseDisconnectCause)
                    // The lambda is converted to a Runnable, and inside it the unqualified hook
                    // name resolves to the enclosing observer, not to this listener.
                    dispatchTo(this@PhoneStateObserver) {
                        onCallDisconnectCauseChanged2(disconnectCause, preciseDisconnectCause)
                    }
                }
            }

        override fun onCallForwardingIndicatorChanged(cfi: Boolean) {
            this.apply {
                super.onCallForwardingIndicatorChanged(cfi)
                dispatchTo(this@PhoneStateObserver) {
                    onCallForwardingIndicatorChanged2(cfi)
                }
            }
        }

        // incomingNumber is passed through unchanged and may be null.
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            this.apply {
                super.onCallStateChanged(state, incomingNumber)
                dispatchTo(this@PhoneStateObserver) {
                    onCallStateChanged2(state, incomingNumber)
                }
            }
        }

        // The mutable, nullable list is handed on as it is; the hook sees it as a read-only List
        // of nullable CellInfo.
        override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>?) {
            this.apply {
                super.onCellInfoChanged(cellInfo)
                dispatchTo(this@PhoneStateObserver) {
                    onCellInfoChanged2(cellInfo)
                }
            }
        }

        override fun onCellLocationChanged(location: CellLocation?) {
            this.apply {
                super.onCellLocationChanged(location)
                dispatchTo(this@PhoneStateObserver) {
                    onCellLocationChanged2(location)
                }
            }
        }

        override fun onDataActivity(direction: Int) {
            this.apply {
                super.onDataActivity(direction)
                dispatchTo(this@PhoneStateObserver) {
                    onDataActivity2(direction)
                }
            }
        }

        // The one-argument data connection callback maps to onDataConnectionStateChanged3, while
        // the two-argument overload below maps to onDataConnectionStateChanged2.
        override fun onDataConnectionStateChanged(state: Int) {
            this.apply {
                super.onDataConnectionStateChanged(state)
                dispatchTo(this@PhoneStateObserver) {
                    onDataConnectionStateChanged3(state)
                }
            }
        }

        @SuppressLint("MissingPermission")
        @TargetApi(Build.VERSION_CODES.R)
        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                this.apply {
                    super.onDisplayInfoChanged(telephonyDisplayInfo)
                    dispatchTo(this@PhoneStateObserver) {
                        onDisplayInfoChanged2(telephonyDisplayInfo)
                    }
                }
            }

        override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
            this.apply {
                super.onMessageWaitingIndicatorChanged(mwi)
                dispatchTo(this@PhoneStateObserver) {
                    onMessageWaitingIndicatorChanged2(mwi)
                }
            }
        }

        @SuppressLint("MissingPermission")
        @TargetApi(Build.VERSION_CODES.R)
        override fun onPreciseDataConnectionStateChanged(state: PreciseDataConnectionState) {
                this.apply {
                    super.onPreciseDataConnectionStateChanged(state)
                    dispatchTo(this@PhoneStateObserver) {
                        onPreciseDataConnectionStateChanged2(state)
                    }
                }
            }

        // Registration failures pass the raw CellIdentity and PLMN on; CellIdentityObserver
        // converts them.
        override fun onRegistrationFailed(cellIdentity: CellIdentity, chosenPlmn: String,
                                          domain: Int, causeCode: Int,
                                          additionalCauseCode: Int) {
            this.apply {
                super.onRegistrationFailed(cellIdentity, chosenPlmn, domain, causeCode, additionalCauseCode)
                dispatchTo(this@PhoneStateObserver) {
                    onRegistrationFailed2(cellIdentity, chosenPlmn, domain, causeCode, additionalCauseCode)
                }
            }
        }

        // Nullable platform arguments such as serviceState and signalStrength reach the hooks
        // unchanged, so an overriding hook must handle null.
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            this.apply {
                super.onServiceStateChanged(serviceState)
                dispatchTo(this@PhoneStateObserver) {
                    onServiceStateChanged2(serviceState)
                }
            }
        }

        override fun onSignalStrengthChanged(asu: Int) {
            this.apply {
                super.onSignalStrengthChanged(asu)
                dispatchTo(this@PhoneStateObserver) {
                    onSignalStrengthChanged2(asu)
                }
            }
        }

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            this.apply {
                super.onSignalStrengthsChanged(signalStrength)
                dispatchTo(this@PhoneStateObserver) {
                    onSignalStrengthsChanged2(signalStrength)
                }
            }
        }

        override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
            this.apply {
                super.onDataConnectionStateChanged(state, networkType)
                dispatchTo(this@PhoneStateObserver) {
                    onDataConnectionStateChanged2(state, networkType)
                }
            }
        }
    }
    /**
     * Holds the event flags currently requested, without duplicates; their OR is the mask last
     * passed to listen.
     */
    private val listenEvents: MutableList<Int> = mutableListOf()

    companion object {
        // Lets the listener object reach the private scheduleTask of a given observer.
        fun dispatchTo(n: PhoneStateObserver<*>, runnable: Runnable) = n.scheduleTask(runnable)
    }

    // Hooks run on the task scheduler for each PhoneStateListener callback
    open fun onDataActivity2(direction: Int) = Unit
    /**
     * Every hook defaults to doing nothing, so an event whose flag is registered but whose hook is
     * not overridden is discarded after scheduling.
     */
    open fun onCallDisconnectCauseChanged2(disconnectCause: Int, preciseDisconnectCause: Int) = Unit
    open fun onCallStateChanged2(state: Int, incomingNumber: String?) = Unit
    open fun onRegistrationFailed2(cellIdentity: CellIdentity, chosenPlmn: String,
                                            domain: Int, causeCode: Int,
                                            additionalCauseCode: Int) = Unit

    open fun onCellLocationChanged2(location: CellLocation?) = Unit

    open fun onPreciseDataConnectionStateChanged2(state: PreciseDataConnectionState) = Unit
    open fun onServiceStateChanged2(serviceState: ServiceState?) = Unit
    open fun onSignalStrengthsChanged2(signalStrength: SignalStrength?) = Unit
    open fun onDisplayInfoChanged2(telephonyDisplayInfo: TelephonyDisplayInfo) = Unit
    open fun onCellInfoChanged2(cellInfo: List<CellInfo?>?) = Unit
    open fun onCallForwardingIndicatorChanged2(cfi: Boolean) = Unit
    open fun onDataConnectionStateChanged3(state: Int) = Unit
    open fun onDataConnectionStateChanged2(state: Int, networkType: Int) = Unit
    open fun onMessageWaitingIndicatorChanged2(mwi: Boolean) = Unit
    open fun onSignalStrengthChanged2(asu: Int) = Unit

    /**
     * Adds an event to listen for and re-registers the listener with all collected events.
     *
     * @param toListen A PhoneStateListener event flag.
     */
    fun addListenEvent(toListen: Int) {
        // A flag that is already present is ignored, so repeated starts do not trigger another
        // registration.
        if (!listenEvents.contains(toListen)) {
            listenEvents.add(toListen)
            updateListenEvents()
        }
    }

    /**
     * Removes an event to listen for and re-registers the listener with the remaining events.
     *
     * @param toListen A PhoneStateListener event flag.
     */

    fun removeListenEvent(toListen: Int) {
        // Removing an absent flag does nothing.
        if (listenEvents.contains(toListen)) {
            listenEvents.remove(toListen)
            // The registration is first reset to LISTEN_NONE and then rebuilt from the remaining
            // flags; when no flags remain, the fold yields 0.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
            updateListenEvents()
        }
    }

    private fun updateListenEvents() {
        // Combines the flags by bitwise OR, starting from 0; for example, flags 1 and 32 give 33,
        // and an empty list gives 0.
        val events = listenEvents.fold(0) { a, b -> a or b }
        telephonyManager.listen(phoneStateListener, events)
    }

    /**
     * The hook runs on whatever thread TaskScheduler.execute uses; if execute throws, the
     * exception is logged through Monitor and that event is dropped.
     */
    private fun scheduleTask(runnable: Runnable) {
        try {
            TaskScheduler.getInstance().execute(runnable)
        } catch (e: Exception) {
            // Catching Exception keeps a scheduler failure from propagating back into the platform
            // callback.
            Monitor.logException(e)
        }
    }
}
