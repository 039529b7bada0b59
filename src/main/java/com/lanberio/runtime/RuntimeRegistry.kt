/*
 * Builds a RuntimeContext by assigning a concrete provider to each of its lateinit fields and then
 * handing itself to RuntimeContext.create. Callers construct a registry, call init with a Context
 * and use the returned RuntimeContext. Reading any field before init throws
 * UninitializedPropertyAccessException. Calling init again replaces every provider with a fresh
 * instance.
 */
package com.lanberio.runtime

import android.content.Context
import com.tm.runtime.interfaces.AppOpsProvider
import com.tm.runtime.interfaces.ApplicationProvider
import com.tm.runtime.interfaces.AudioProvider
import com.tm.runtime.interfaces.BluetoothProvider
import com.tm.runtime.interfaces.BuildProvider
import com.tm.runtime.interfaces.CellularProvider
import com.tm.runtime.interfaces.DeviceConnectivity
import com.tm.runtime.interfaces.DeviceInfoProvider
import com.tm.runtime.interfaces.DisplayInfoProvider
import com.tm.runtime.interfaces.DisplayManagerInterface
import com.tm.runtime.interfaces.DisplayProvider
import com.tm.runtime.interfaces.ImsMmTelSource
import com.tm.runtime.interfaces.JobSchedulerApi
import com.tm.runtime.interfaces.LocationSource
import com.tm.runtime.interfaces.MobileProvider
import com.tm.runtime.interfaces.NetworkProvider
import com.tm.runtime.interfaces.PowerProvider
import com.tm.runtime.interfaces.SimProvider
import com.tm.runtime.interfaces.SystemInfoProvider
import com.tm.runtime.interfaces.TelephonyManagerInterface

/** Builder for RuntimeContext*/
class RuntimeRegistry {

    /**
     * Every field below is a non-null lateinit that init assigns.
     */
    lateinit var context: Context
    lateinit var wifi: DeviceConnectivity
    lateinit var location: LocationSource
    lateinit var telecom: NetworkProvider
    lateinit var cellular: CellularProvider
    lateinit var build: BuildProvider
    lateinit var audio: AudioProvider
    lateinit var connectivity: com.tm.runtime.interfaces.ConnectivityProvider
    lateinit var usageStats: BluetoothProvider
    lateinit var defaultDisplay: ApplicationProvider
    lateinit var jobScheduler: JobSchedulerApi
    lateinit var mobileProvider: MobileProvider
    lateinit var display: DisplayProvider
    lateinit var displayInfo: DisplayInfoProvider
    lateinit var telephony: TelephonyManagerInterface
    lateinit var networkStatsManager: DisplayManagerInterface
    lateinit var storageStats: SimProvider
    lateinit var appOps: AppOpsProvider
    lateinit var device: DeviceInfoProvider
    lateinit var systemInfo: SystemInfoProvider
    lateinit var power: PowerProvider
    lateinit var imsMmTel: ImsMmTelSource

    /**
     * Assigns all twenty-two fields in turn and then creates the RuntimeContext.
     */
    fun init(context: Context): RuntimeContext {
        this.context = context

        // device is the only provider constructed without the context.
        wifi = WifiProvider(context)
        location = LocationService(context)
        telecom = TelecomSource(context)
        cellular = SubscriptionSource(context)
        build = PackageInfoSource(context)
        audio = AudioController(context)
        connectivity = ConnectivityProvider(context)
        usageStats = UsageStatsProvider(context)
        // Qualified because the bare name DisplayProvider refers to the imported interface, not to
        // this package's class.
        defaultDisplay = com.lanberio.runtime.DisplayProvider(context)
        jobScheduler = JobSchedulerWrapper(context)
        // PowerStateSource is built twice, here and for power, so the two fields hold separate
        // instances.
        mobileProvider = PowerStateSource(context)
        display = DisplaySource(context)
        displayInfo = DisplayManagerProvider(context)
        telephony = TelephonyInfoProvider(context)
        networkStatsManager = NetworkStatsWrapper(context)
        storageStats = StorageStatsSource(context)
        appOps = AppOpsChecker(context)
        device = DeviceInfo()
        systemInfo = SystemInfoSource(context)
        power = PowerStateSource(context)
        imsMmTel = ImsMmTelWrapper(context)

        // Runs last so that create sees every field already assigned; reading an unassigned one
        // would throw.
        return RuntimeContext.create(this)
    }

    /**
     * Declares no members; its presence lets extension functions be declared on
     * RuntimeRegistry.Companion.
     */
    companion object
}
