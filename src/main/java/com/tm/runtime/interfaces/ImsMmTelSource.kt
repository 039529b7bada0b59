package com.tm.runtime.interfaces

import android.content.Context
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.RegistrationManager
import java.util.concurrent.Executor

/** Access to the IMS MmTel manager of one subscription. */
interface ImsMmTelSource {
    fun isCrossSimCallingEnabled(): Boolean
    fun forSubscription(context: Context, subId: Int): ImsMmTelSource
    fun isVoWiFiSettingEnabled(): Boolean
    fun isTtyOverVolteEnabled(): Boolean
    fun getVoWiFiModeSetting(): Int
    fun isAdvancedCallingSettingEnabled(): Boolean
    fun isVoWiFiRoamingSettingEnabled(): Boolean
    fun isVtSettingEnabled(): Boolean
    fun registerImsRegistrationCallback(executor: Executor, callback: RegistrationManager.RegistrationCallback)
    fun unregisterImsRegistrationCallback(callback: RegistrationManager.RegistrationCallback)
    fun registerMmTelCapabilityCallback(executor: Executor, callback: ImsMmTelManager.CapabilityCallback)
    fun unregisterMmTelCapabilityCallback(callback: ImsMmTelManager.CapabilityCallback)
}
