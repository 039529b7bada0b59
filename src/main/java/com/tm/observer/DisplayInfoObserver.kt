/*
 * Relays TelephonyDisplayInfo changes to SensorListener listeners after mapping them with
 * DisplayInfoMapper.fromDisplayInfo, tagged with the subscription id. On Android R and later it
 * registers the display-info listen flag of PhoneStateObserver when either the phone state or the
 * precise phone state permission is held. It removes the flag under the same checks.
 */
package com.tm.observer

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi
import com.tm.monitoring.Monitor
import com.tm.qos.DisplayInfoMapper
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.TelephonyManagerInterface

class DisplayInfoObserver(telephonyManager: TelephonyManagerInterface) :
    PhoneStateObserver<SensorListener>(telephonyManager) {

    @RequiresApi(Build.VERSION_CODES.R)
    private fun dispatchDisplayInfo(telephonyDisplayInfo: TelephonyDisplayInfo) {
        listeners().forEach {
            // The mapping is repeated for each listener; with no listeners nothing is mapped.
            it.onDisplayInfoChanged(DisplayInfoMapper.fromDisplayInfo(telephonyDisplayInfo), telephonyManager.subscriptionId)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onDisplayInfoChanged2(telephonyDisplayInfo: TelephonyDisplayInfo) {
        dispatchDisplayInfo(telephonyDisplayInfo)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun startObserving() {
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
            // Either permission is enough for this event.
            if (Monitor.getPermissionHandler().hasPhoneStatePermission() || telephonyManager.hasPrecisePhoneStatePermission()) {
                addListenEvent(PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun stopObserving() {
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
            // The flag is removed only if the same checks still pass when stopping.
            if (Monitor.getPermissionHandler().hasPhoneStatePermission() || telephonyManager.hasPrecisePhoneStatePermission()) {
               removeListenEvent(PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED)
            }
        }
    }
}
