/*
 * Converts Android 12 physical-channel-config callbacks into a list of PhysicalChannelInfo values
 * and hands the whole list to ChannelConfigListener listeners along with this manager's
 * subscription id. Registration happens only when the telephony manager reports support, while
 * stopObserving unregisters in every case.
 */
package com.tm.observer

import android.os.Build
import android.telephony.PhysicalChannelConfig
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.signal.PhysicalChannelInfo
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class PhysicalChannelConfigObserver(val telephonyManager: TelephonyManagerInterface) : AbstractObservable<ChannelConfigListener>() {
    val callback = PhysicalChannelConfigCallback()

    private fun registerCallback() {
        // Without support nothing is registered and listeners receive no channel updates; this
        // class has no charge-listener retry.
        if (telephonyManager.supportsPhysicalChannelConfig()) {
            telephonyManager.registerCallback(callback)
        }
    }

    fun onPhysicalChannelConfigChanged(channelConfigs: List<PhysicalChannelConfig>) {
        // Maps one to one, so an empty config list yields an empty list that is still delivered.
        val channelInfos = channelConfigs.map { PhysicalChannelInfo.fromConfig(it) }
        listeners().forEach { listener ->
            listener.onChannelConfigs(channelInfos, telephonyManager.subscriptionId)
        }
    }

    override fun startObserving() {
        registerCallback()
    }

    override fun stopObserving() {
        telephonyManager.unregisterCallback(callback)
    }

    inner class PhysicalChannelConfigCallback : TelephonyCallback(), TelephonyCallback.PhysicalChannelConfigListener {
        override fun onPhysicalChannelConfigChanged(channelConfigs: List<PhysicalChannelConfig>) {
            this@PhysicalChannelConfigObserver.onPhysicalChannelConfigChanged(channelConfigs)
        }
    }
}
