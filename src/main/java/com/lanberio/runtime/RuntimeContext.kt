package com.lanberio.runtime

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import com.tm.runtime.interfaces.AudioProvider
import com.tm.runtime.interfaces.BuildProvider
import com.tm.runtime.interfaces.CellularProvider
import com.tm.runtime.interfaces.ConnectivityProvider
import com.tm.runtime.interfaces.DeviceConnectivity
import com.tm.runtime.interfaces.DisplayInfoProvider
import com.tm.runtime.interfaces.DisplayManagerInterface
import com.tm.runtime.interfaces.DisplayProvider
import com.tm.runtime.interfaces.ImsMmTelSource
import com.tm.runtime.interfaces.JobSchedulerApi
import com.tm.runtime.interfaces.LocationSource
import com.tm.runtime.interfaces.MobileProvider
import com.tm.runtime.interfaces.PowerProvider
import com.tm.runtime.interfaces.TelephonyManagerInterface

/**
 * The SDK's access to the platform: the device's API level and the providers that
 * [RuntimeRegistry.init] built. A provider read before [create] throws
 * UninitializedPropertyAccessException.
 */
object RuntimeContext {

    private lateinit var registry: RuntimeRegistry

    /** Takes over the providers of [registry], replacing any set before. */
    @JvmStatic
    fun create(registry: RuntimeRegistry): RuntimeContext {
        this.registry = registry
        return this
    }

    /** The application context the providers were built with. */
    @JvmStatic
    fun getContext(): Context = registry.context

    /** The device's API level. */
    @JvmStatic
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /** True when the device runs [sdk] or newer. */
    @JvmStatic
    fun isAtLeast(sdk: Int): Boolean = sdkVersion >= sdk

    @JvmStatic
    fun manufacturer(): String = Build.MANUFACTURER

    @JvmStatic
    fun getDisplayProvider(): DisplayProvider = registry.display

    @JvmStatic
    fun getPowerProvider(): PowerProvider = registry.power

    @JvmStatic
    fun getMobileProvider(): MobileProvider = registry.mobileProvider

    @JvmStatic
    fun getCellularProvider(): CellularProvider = registry.cellular

    @JvmStatic
    fun getJobScheduler(): JobSchedulerApi = registry.jobScheduler

    @JvmStatic
    fun getAudioProvider(): AudioProvider = registry.audio

    @JvmStatic
    fun getDeviceConnectivity(): DeviceConnectivity = registry.wifi

    @JvmStatic
    fun getDisplayInfoProvider(): DisplayInfoProvider = registry.displayInfo

    @JvmStatic
    fun getActivityManager(): ActivityManager = registry.systemInfo.activityManager

    @JvmStatic
    fun buildProvider(): BuildProvider = registry.build

    @JvmStatic
    fun connectivity(): ConnectivityProvider = registry.connectivity

    @JvmStatic
    fun networkStatsManager(): DisplayManagerInterface = registry.networkStatsManager

    @JvmStatic
    fun imsMmTel(): ImsMmTelSource = registry.imsMmTel

    /** The telephony manager of the default subscription. */
    @JvmStatic
    fun telephony(): TelephonyManagerInterface = registry.telephony

    /** The telephony manager of the subscription in the first SIM slot, else of the default one. */
    @JvmStatic
    fun getTelephonySim1(): TelephonyManagerInterface = telephonyForSlot(0)

    /** The telephony manager of the subscription in the second SIM slot, else of the default one. */
    @JvmStatic
    fun getTelephonySim2(): TelephonyManagerInterface = telephonyForSlot(1)

    private fun telephonyForSlot(slotIndex: Int): TelephonyManagerInterface =
        registry.cellular.getActiveSubscriptions().firstOrNull { it.slotIndex == slotIndex }
            ?.let { registry.telephony.createForSubscription(it.subscriptionId) } ?: registry.telephony

    @JvmStatic
    val locationCache: LocationSource
        get() = registry.location

    /** The subscriptions that per-subscription readings are taken for. */
    @JvmStatic
    val simInfo: SimInfo
        get() = SimInfo

    object SimInfo {
        /** The default data subscription chosen in the settings. */
        val dataSubscriptionId: Int
            get() = registry.cellular.getDefaultDataSubscriptionId()

        /**
         * The subscription carrying data now: from API 30 the platform's active data subscription,
         * which differs from the default one while a call runs on the other SIM; before, the
         * default data subscription.
         */
        val activeSubscriptionId: Int
            get() = if (isAtLeast(Build.VERSION_CODES.R)) SubscriptionManager.getActiveDataSubscriptionId() else dataSubscriptionId
    }
}
