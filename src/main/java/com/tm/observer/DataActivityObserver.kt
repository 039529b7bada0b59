/*
 * Forwards Android 12 data-activity callbacks, with the direction value unchanged, to
 * NetworkListener2 listeners along with this manager's subscription id. startObserving and
 * stopObserving register and unregister the single instance held in callback, so the same object
 * is passed to both calls.
 */
package com.tm.observer

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class DataActivityObserver(val telephonyManager: TelephonyManagerInterface) : AbstractObservable<NetworkListener2>() {
    val callback = DataActivityCallback()


    fun onDataActivity(direction: Int) {
        listeners().forEach { listener ->
            listener.onDataActivityChanged(direction, telephonyManager.subscriptionId)
        }
    }

    override fun startObserving() {
        telephonyManager.registerCallback(callback)
    }

    override fun stopObserving() {
        telephonyManager.unregisterCallback(callback)
    }

    inner class DataActivityCallback : TelephonyCallback(), TelephonyCallback.DataActivityListener {
        override fun onDataActivity(direction: Int) {
            this@DataActivityObserver.onDataActivity(direction)
        }
    }
}
