/*
 * Answers telephony queries such as operator, SIM, device identifiers, call and data state, cells
 * and network slicing by reading a possibly null TelephonyManager. Each query branches on the
 * Android API level and on granted permissions or carrier privileges, and falls back to empty
 * strings, 0, false or UNKNOWN codes when it can't be made. A root instance has subscription ID
 * -1, and createForSubscription derives scoped instances whose operator and subscriber queries go
 * through a subscription-scoped manager. Older per-subscription getters and call control are
 * reached by reflection on TelephonyManager; their exceptions are logged through Monitor and
 * become empty results. Asynchronous platform APIs are either awaited on a latch or forwarded to
 * executors from TaskScheduler.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellLocation
import android.telephony.CellSignalStrength
import android.telephony.PhoneStateListener
import android.telephony.SubscriptionManager
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.telephony.data.NetworkSlicingConfig
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.tm.android.radio.RadioTechnology
import com.tm.apis.DeviceApi
import com.tm.apis.DeviceApi.RoamingState
import com.tm.apis.TimeSource
import com.tm.cell.RoCellLocation
import com.tm.device.OperatorInfo
import com.tm.device.OperatorInfo.OperatorType
import com.tm.monitoring.Monitor
import com.tm.qos.QosInfo
import com.tm.runtime.interfaces.TelephonyManagerInterface
import com.tm.scheduling.TaskScheduler
import com.tm.util.ReflectionInvoker
import com.tm.util.getIfMinSdk
import com.tm.util.runIfMinSdk
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Implementation of [TelephonyManagerInterface] that wraps the Android
 * [TelephonyManager] system service.
 */
@SuppressLint("MissingPermission", "SystemServiceDetected")
internal class TelephonyInfoProvider(
    private var telephonyManager: TelephonyManager?,
    override val subscriptionId: Int
) : TelephonyManagerInterface {

    /**
     * Builds the root instance with subscription ID -1, so networkOperator reads the unscoped
     * manager directly. The non-null cast throws if the service lookup returns null.
     */
    constructor(context: Context) : this(
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager,
        -1 /* INVALID_SUBSCRIPTION_ID */
    )

    /**
     * Picks the identifier source by API level: below 26 the legacy deviceId behind phone state
     * permission, on 26–28 IMEI/MEID behind the same permission, and on 29+ IMEI/MEID behind
     * carrier privileges. Below 26 without the permission, the first branch fails and the second
     * matches, and getDeviceIdForSim then returns "" because it checks the permission again.
     */
    @get:SuppressLint("HardwareIds")
    override val deviceId: String?
        get() = when {
            //use the device id below Android 8
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    && Monitor.getPermissionHandler().hasPhoneStatePermission() ->
                telephonyManager?.deviceId

            //on Android 8 and 9 use IMEI/MEID
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ->
                getDeviceIdForSim()

            //on Android Q this requires carrier privileges instead of a permission
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                getDeviceIdIfSimPresent()

            else -> ""
        }

    /**
     * Without phone state permission this is "", and with a null manager it is null.
     */
    override val deviceSoftwareVersion: String?
        get() = if (Monitor.getPermissionHandler().hasPhoneStatePermission())
            telephonyManager?.deviceSoftwareVersion else ""

    override val networkCountryIso: String
        get() = telephonyManager?.networkCountryIso.orEmpty()

    /**
     * On API 31+ the subscription-scoped call state is read only with phone state permission or
     * carrier privileges. A denied check or a null manager yields 0.
     */
    override val callState: Int
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            getCallStateForSubscription()
        else
            telephonyManager?.callState) ?: 0

    /**
     * Cell location comes from one of three sources, tried in this order: modern CellInfo on API
     * 26+, the legacy CellLocation when location permission is granted, or an empty
     * RoCellLocation.
     */
    override val cellDetails: RoCellLocation
        get() = when {
            // No location check is needed here because getRegisteredCellInfo returns an empty list
            // without the permission, and the cell is chosen by the SIM operator's MCC/MNC.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> buildCellInfoForOperator()
            Monitor.getPermissionHandler().hasLocationPermission() -> {
                val tm = telephonyManager
                (tm?.let {
                    // Below API 26 the location is tagged with the network operator code, name and
                    // country taken from the same manager. A null manager gives an empty
                    // RoCellLocation.
                    RoCellLocation.fromCellLocation(
                        it.cellLocation,
                        OperatorInfo(OperatorType.NETWORK)
                            .setNetworkOperator(it.networkOperator)
                            .setOperatorName(it.networkOperatorName)
                            .setCountryCode(it.networkCountryIso))
                }) ?: RoCellLocation()
            }
            else -> RoCellLocation()
        }

    /** Finds the best matching [CellInfo] for the SIM operator and returns its location. */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun buildCellInfoForOperator(): RoCellLocation =
        RoCellLocation.buildFromCellInfo(findCellInfoForOperator(getRegisteredCellInfo(), DeviceApi.getSimOperatorInfo(this)))

    /**
     * Returns [RadioTechnology.UNKNOWN] without phone state permission or carrier
     * privileges, or when the telephony manager has to be avoided.
     */
    @get:TargetApi(Build.VERSION_CODES.N)
    private val dataNetworkType: Int
        get() = when {
            // The permission gate comes before the workaround flag, so a denied check and an
            // avoided manager both report UNKNOWN without touching the manager.
            !Monitor.getPermissionHandler().hasPhoneStatePermission() && !hasCarrierPrivileges() -> RadioTechnology.UNKNOWN.code
            Workarounds.isAvoidingTelephonyMgr -> RadioTechnology.UNKNOWN.code
            else -> telephonyManager?.dataNetworkType ?: RadioTechnology.UNKNOWN.code
        }

    override val simState: Int
        get() = telephonyManager?.simState ?: 0

    /**
     * The reflected getNetworkOperator(int) is used only on multi-SIM devices below API 26.
     * Otherwise the wrapped manager is read, and it is already scoped when this instance came from
     * createForSubscription on API 24+.
     */
    private fun getNetworkOperator(subId: Int): String = when {
        hasMultipleSims() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ->
            invokeTelephonyMethod("getNetworkOperator", subId)

        else -> telephonyManager?.networkOperator.orEmpty()
    }

    /**
     * Returns a [TelephonyInfoProvider] scoped to the given [subId].
     * On API 24+ this delegates to [TelephonyManager.createForSubscriptionId]
     * and returns a new instance that routes operator/subscriber queries
     * through the subscription-scoped manager. For invalid IDs or older APIs
     * the root instance is returned unchanged.
     */
    override fun createForSubscription(subId: Int): TelephonyInfoProvider =
        when {
            // Example: subId 2 on API 24+ gives a new instance with subscriptionId 2 and its own
            // serviceStateFailed set to false. INVALID_SUBSCRIPTION_ID, or any API below 24, gives
            // back this instance.
            subId > SubscriptionManager.INVALID_SUBSCRIPTION_ID
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                TelephonyInfoProvider(telephonyManager?.createForSubscriptionId(subId), subId)
            else -> this
        }

    /** Compares the modem count on API 23+, else asks the subscription info. */
    override fun hasMultipleSims(): Boolean = when {
        // From API 23 the answer is modemCount > 1. Below that, a missing subscription object
        // counts as single SIM.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> modemCount > 1
        else -> Monitor.instance.subscription?.isMultiSim == true
    }

    /** Uses [TelephonyManager.getActiveModemCount] on API 30+, [TelephonyManager.getPhoneCount] on API 23-29. */
    val modemCount: Int
        get() = when {
            // A null manager counts as one modem, so hasMultipleSims reports false.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> telephonyManager?.activeModemCount ?: 1
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> telephonyManager?.phoneCount ?: 1
            else -> 1
        }

    override val networkOperatorName: String
        get() = telephonyManager?.networkOperatorName.orEmpty()

    @SuppressLint("HardwareIds")
    override fun getSubscriberId(): String = when {
        // A null manager short-circuits to "". Otherwise each branch either reads the subscriber
        // ID or falls to null, which orEmpty turns into "".
        telephonyManager != null -> when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && Monitor.getPermissionHandler().hasPhoneStatePermission() ->
                telephonyManager?.subscriberId

            // From API 29 only carrier privileges unlock the subscriber ID; phone state permission
            // alone no longer does.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasCarrierPrivileges() ->
                telephonyManager?.subscriberId

            else -> null
        }.orEmpty()
        else -> ""
    }

    @get:RequiresApi(Build.VERSION_CODES.O)
    override val serviceStateInfo: QosInfo
        get() {
            // result stays null unless a read is allowed and returns a ServiceState, and every
            // other path ends in the default built below.
            var result: QosInfo? = null
            val isApi29 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // Once a read has thrown, serviceStateFailed disables the carrier-privilege route, but
            // the phone state permission route stays open.
            val useCarrierPrivileges = isApi29 && hasCarrierPrivileges() && !serviceStateFailed
            if ((useCarrierPrivileges || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && Monitor.getPermissionHandler().hasPhoneStatePermission()))
                && !Workarounds.isAvoidingTelephonyMgr) {
                    try {
                        val serviceState = telephonyManager?.serviceState
                        if (serviceState != null) {
                            result = QosInfo(serviceState)
                        }
                    } catch (e: Exception) {
                        Monitor.logException(e)
                        // The flag is never reset in this class, so it lasts for the life of this
                        // instance.
                        serviceStateFailed = true
                    }
                }
            // The default covers three cases: the read was not allowed, the manager returned null,
            // or the read threw.
            return result ?: QosInfo.defaultServiceState()
        }

    private var serviceStateFailed = false

    @TargetApi(Build.VERSION_CODES.S)
    override fun getNetworkSlicingConfig(): NetworkSlicingConfig? {
        // Without carrier privileges this returns null at once instead of waiting on the latch.
        if (!hasCarrierPrivileges()) {
            return null
        }
        var config: NetworkSlicingConfig? = null
        // The latch turns the asynchronous callback into a blocking call that waits at most one
        // second. A callback that arrives later still sets config, but this call has already
        // returned.
        val latch = CountDownLatch(1)
        telephonyManager.runIfMinSdk(Build.VERSION_CODES.S) {
            getNetworkSlicingConfiguration(TaskScheduler.getSlicingExecutor()) { slicingConfig ->
                config = slicingConfig
                latch.countDown()
            }
        }
        try {
            latch.await(1, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers can still see it. config is returned as it
            // stands, which may be null.
            Thread.currentThread().interrupt()
        }
        return config
    }

    /** Uses [TelephonyManager.isDataEnabled] on API 26+, defaults to `false` on older API. */
    override fun isDataEnabled(): Boolean =
        telephonyManager.getIfMinSdk(Build.VERSION_CODES.O, false) {
            isDataEnabled
        }

    override val dataActivity: Int
        get() = telephonyManager?.dataActivity ?: 0

    override val dataState: Int
        get() = telephonyManager?.dataState ?: 0

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun getSignalStrengths(): List<CellSignalStrength> =
        telephonyManager.getIfMinSdk(Build.VERSION_CODES.Q, emptyList()) {
            // A null SignalStrength gives an empty list instead of an exception.
            signalStrength?.cellSignalStrengths ?: emptyList()
        }

    override val isRoaming: Boolean
        get() = telephonyManager?.isNetworkRoaming ?: false

    override val phoneType: Int
        get() = telephonyManager?.phoneType ?: 0

    override val simOperator: String
        get() = telephonyManager?.simOperator.orEmpty()

    override val simOperatorName: String
        get() = telephonyManager?.simOperatorName.orEmpty()

    override val simCountryIso: String
        get() = telephonyManager?.simCountryIso.orEmpty()

    override val networkOperator: String
        get() = when {
            // Scoped instances (ID 0 or more) go through getNetworkOperator, which may use
            // reflection. The root instance (-1) reads the wrapped manager directly.
            subscriptionId > -1 -> getNetworkOperator(subscriptionId)
            else -> (telephonyManager?.networkOperator.orEmpty())
        }

    /**
     * Checks if the caller has Carrier Privileges (no special permission required)
     */
    override fun hasCarrierPrivileges(): Boolean =
        telephonyManager.getIfMinSdk(Build.VERSION_CODES.LOLLIPOP_MR1, false) {
            // Inside the block the receiver is the TelephonyManager, so this calls the platform
            // method and does not recurse into this function.
            hasCarrierPrivileges()
        }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun getDataRoamingState(): RoamingState =
        if (Monitor.getPermissionHandler().hasPhoneStatePermission()) {
            telephonyManager?.let {
                // Needs phone state permission. A null manager or a missing permission gives
                // UNKNOWN.
                if (it.isDataRoamingEnabled) RoamingState.ENABLED else RoamingState.DISABLED
            } ?: RoamingState.UNKNOWN
        } else {
            RoamingState.UNKNOWN
        }

    /**
     * Reads IMEI/MEID when the phone state permission is granted.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun getDeviceIdForSim(slotIndex: Int? = null): String =
        if (Monitor.getPermissionHandler().hasPhoneStatePermission()) {
            getMeidOrImei(slotIndex)
        } else {
            ""
        }

    /**
     * Reads IMEI/MEID when the app has carrier privileges.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun getDeviceIdIfSimPresent(simSlotIdx: Int? = null): String =
        if (hasCarrierPrivileges()) {
            getMeidOrImei(simSlotIdx)
        } else {
            ""
        }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun getMeidOrImei(simSlotIdx: Int?): String =
        (if (getNetworkType() == RadioTechnology.CDMA.code) {
            // A null slot calls the no-argument getter for the default slot.
            if (simSlotIdx != null) telephonyManager?.getMeid(simSlotIdx) else telephonyManager?.meid
        } else {
            if (simSlotIdx != null) telephonyManager?.getImei(simSlotIdx) else telephonyManager?.imei
        }).orEmpty()

    /**
     * Returns [Build.VERSION_CODES.N]+ packet service network type, else
     * combined voice and data.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun getNetworkType(): Int {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ this goes through the permission, privilege and workaround gates of
            // dataNetworkType.
            dataNetworkType
        } else {
            telephonyManager?.networkType
        }
        // A null manager below API 24 falls back to UNKNOWN.
        return result ?: RadioTechnology.UNKNOWN.code
    }

    @SuppressLint("HardwareIds")
    @TargetApi(Build.VERSION_CODES.M)
    override fun getDeviceIdForSlot(simSlotIdx: Int): String? = when {
        // A null manager or an API level below 23 yields "". The remaining branches mirror
        // deviceId for one slot.
        telephonyManager == null -> ""
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> ""

        //below Android 8 use the device id of the slot
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && Monitor.getPermissionHandler().hasPhoneStatePermission() ->
            telephonyManager?.getDeviceId(simSlotIdx)

        // On API 26–28 the slot's IMEI/MEID needs phone state permission.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> getDeviceIdForSim(simSlotIdx)

        //on Android Q this requires carrier privileges instead of a permission
        else -> getDeviceIdIfSimPresent(simSlotIdx)
    }

    override fun getSubscriberIdVersioned(subId: Int): String = when {
        // Only API 23 exactly uses reflection. API 22 and below fall to "".
        Build.VERSION.SDK_INT == Build.VERSION_CODES.M ->
            getSubscriberIdForApi23(subId)

        // For an invalid subId, createForSubscription returns this instance, so the root manager's
        // subscriber ID comes back.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ->
            getSubscriberIdForApi24(subId)

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
            getSubscriberIdForApi29(subId)

        else ->
            ""
    }

    private fun getSubscriberIdForApi23(subId: Int): String {
        if (telephonyManager != null && Monitor.getPermissionHandler().hasPhoneStatePermission()) {
            try {
                //the subscription specific getter is reached via reflection
                val method = TelephonyManager::class.java.getDeclaredMethod(
                    "getSubscriberId", Int::class.javaPrimitiveType)
                // getDeclaredMethod also finds non-public methods, and setting isAccessible lets
                // invoke call them. A null result makes the cast throw, which is logged and turns
                // into "".
                method.isAccessible = true
                return method.invoke(telephonyManager, subId) as String
            } catch (e: Exception) {
                Monitor.logException(e)
            }
        }
        return ""
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun getSubscriberIdForApi24(subId: Int): String =
        if (telephonyManager != null && Monitor.getPermissionHandler().hasPhoneStatePermission()) {
            // getSubscriberId on the scoped instance checks the permission again below API 29.
            createForSubscription(subId).getSubscriberId()
        } else ""

    private fun getSubscriberIdForApi29(subId: Int): String =
        if (telephonyManager != null && hasCarrierPrivileges()) {
            // Example: on API 29 with privileges, subId 3 reads the subscriber ID through a
            // manager scoped to 3. Without privileges this returns "" before any instance is
            // created.
            createForSubscription(subId).getSubscriberId()
        } else ""

    override fun requestCellLocationUpdate() {
        telephonyManager?.let {
            // On API 31+ the refresh goes through requestCellInfoUpdate. Below that, the
            // deprecated static request is used. A null manager skips both.
            if (RuntimeContext.isAtLeast(Build.VERSION_CODES.S)) {
                requestCellInfo()
            } else {
                @Suppress("DEPRECATION")
                CellLocation.requestLocationUpdate()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    private fun requestCellInfo() {
        //the result is not used here
        requestCellInfoUpdate(TaskScheduler.getCallbackExecutor(), NoOpCellInfoListener())
    }

    /**
     * Discards the cells it receives, for callers that only want the platform's cached cell info
     * refreshed.
     */
    class NoOpCellInfoListener : TelephonyManagerInterface.CellInfoListener {
        override fun onCellInfo(list: List<CellInfo>) = Unit

    }

    fun requestCellInfoUpdate(executor: Executor, callback: TelephonyManagerInterface.CellInfoListener) {
        // Below API 29 or without location permission nothing is requested, and callback is never
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Monitor.getPermissionHandler().hasLocationPermission()) {
            try {
                telephonyManager?.requestCellInfoUpdate(executor, object : TelephonyManager.CellInfoCallback() {
                    override fun onCellInfo(list: MutableList<CellInfo>) {
                        callback.onCellInfo(list)
                    }

                    // The error is logged and then passed on to the base callback. callback is not
                    // told about it.
                    override fun onError(errorCode: Int, detail: Throwable?) {
                        Monitor.logThrowable(detail)
                        super.onError(errorCode, detail)
                    }
                })
            } catch (e: Exception) {
                Monitor.logException(e)
            }
        }
    }

    override fun hasIccCard(): Boolean = telephonyManager?.hasIccCard() ?: false

    /**
     * Reads slot 0.
     */
    override fun getImei(): String = getImeiForSlot(slotIndex = 0)

    override fun getImeiForSlot(slotIndex: Int): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29+ the platform's type allocation code is used. On older levels it is the
            // first eight characters of the slot or default device ID.
            getTypeAllocationCode(slotIndex)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getTacFromImei(getDeviceIdForSlot(slotIndex))
        } else {
            getTacFromImei(deviceId)
        }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun getTypeAllocationCode(slotIndex: Int): String =
        telephonyManager?.getTypeAllocationCode(slotIndex).orEmpty()

    /**
     * Example: " 123456789012345 " trims to 15 characters and gives "12345678". "1234567" is
     * shorter than 8 and gives "". A null input also gives "".
     */
    private fun getTacFromImei(result: String?): String =
        result?.trim().orEmpty().takeIf { it.length >= 8 }?.substring(0, 8).orEmpty()

    override fun call(number: String) {
        // Runs the reflected call(String, String) only up to API 26 inclusive and only with phone
        // state permission. The first argument comes from Monitor.getBuildName(), and failures are
        // logged and swallowed.
        if (Monitor.getPermissionHandler().hasPhoneStatePermission()
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {// SDK 26 max
            try {
                val method = TelephonyManager::class.java
                    .getDeclaredMethod("call", String::class.java, String::class.java)
                method.isAccessible = true
                val packageName = Monitor.getBuildName()
                method.invoke(telephonyManager, packageName, number)
            } catch (ex: Exception) {
                Monitor.logException(ex)
            }
        }
    }

    override fun endCall() {
        // Follows the same gate and reflection pattern as call, using the no-argument endCall.
        if (Monitor.getPermissionHandler().hasPhoneStatePermission()
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {// SDK 26 max
            try {
                val method = TelephonyManager::class.java
                    .getDeclaredMethod("endCall")
                method.isAccessible = true
                method.invoke(telephonyManager)
            } catch (ex: Exception) {
                Monitor.logException(ex)
            }
        }
    }

    override fun getSimCarrierIdName(): CharSequence =
        telephonyManager.getIfMinSdk(Build.VERSION_CODES.P, "") {
            // A null carrier name becomes "". Below API 28 the fallback is "".
            simCarrierIdName ?: ""
        }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun isPremiumCapabilityAvailable(): Boolean =
        if (Monitor.getPermissionHandler().hasPremiumPermission()) {
            telephonyManager.getIfMinSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE, false) {
                isPremiumCapabilityAvailableForPurchase(34)
            }
        } else {
            false
        }

    override fun getMultiSimConfiguration(): String =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {//SDK 26 max
            try {
                val method = TelephonyManager::class.java.getDeclaredMethod(
                    "getMultiSimConfiguration"
                )
                method.isAccessible = true
                method.invoke(telephonyManager) as String
            } catch (ex: Exception) {
                Monitor.logException(ex)
                ""
            }
        } else {
            ""
        }

    override fun listen(listener: PhoneStateListener, events: Int) {
        // Passes straight through; a null manager ignores the registration.
        telephonyManager?.listen(listener, events)
    }

    /**
     * Unregisters a previously registered callback.
     */
    @TargetApi(Build.VERSION_CODES.S)
    //Compat-safe: only registerTelephonyCallback() and unregisterTelephonyCallback() are Android API 31+.
    override fun unregisterCallback(callback: TelephonyCallback) {
        // Only acts on API 31+. The callback passed must be the same instance given to
        // registerCallback.
        telephonyManager.runIfMinSdk(Build.VERSION_CODES.S) {
            unregisterTelephonyCallback(callback)
        }
    }

    /**
     * Registers a telephony callback with the standard executor.
     */
    @TargetApi(Build.VERSION_CODES.S)
    //Compat-safe: only registerTelephonyCallback() and unregisterTelephonyCallback() are Android API 31+.
    override fun registerCallback(callback: TelephonyCallback) {
        // Callbacks are delivered on TaskScheduler's callback executor, not on the caller's
        // thread.
        telephonyManager.runIfMinSdk(Build.VERSION_CODES.S) {
            registerTelephonyCallback(TaskScheduler.getCallbackExecutor(), callback)
        }
    }

    /**
     * A null or empty name gives "". A null paramValue selects the no-argument overload, otherwise
     * the int overload is used. An overload that is not found gives "".
     */
    private fun invokeTelephonyMethod(methodName: String?, paramValue: Int?): String = try {
        if (!methodName.isNullOrEmpty()) {
            createReflectionHelper()?.let { ref ->
                if (paramValue == null) {
                    ref.findMethod(methodName, arrayOf())
                } else {
                    ref.findMethod(methodName, arrayOf(Int::class.java))
                }?.let {
                    val result = if (paramValue == null) {
                        it.invoke(ref.target)
                    } else {
                        it.invoke(ref.target, paramValue)
                    }
                    // This is a non-local return out of invokeTelephonyMethod through the inline
                    // let blocks. A null result fails the cast and is caught below.
                    return result as String
                }
            }
        }
        ""
    } catch (exception: Exception) {
        Monitor.logException(exception)
        ""
    }

    /**
     * Builds the reflection helper for the wrapped telephony manager.
     */
    private fun createReflectionHelper(): ReflectionInvoker? {
        // A null manager gives null. ClassNotFoundException is dropped silently, while other
        // exceptions are logged first.
        return if (telephonyManager != null) {
            try {
                val realClass: Class<*> = TelephonyManager::class.java
                ReflectionInvoker(target = telephonyManager as TelephonyManager, reflectionClass = realClass)
            } catch (e: ClassNotFoundException) {
                null
            } catch (exp: Exception) {
                Monitor.logException(exp)
                null
            }
        } else null
    }

    /**
     * Uses [TelephonyManager.getCallStateForSubscription] on API 31+.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun getCallStateForSubscription(): Int? {
        // Returns null when neither check passes; callState then maps that to 0.
        return if (Monitor.getPermissionHandler().hasPhoneStatePermission() || hasCarrierPrivileges() ) {
            telephonyManager?.callStateForSubscription
        } else {
            null
        }
    }

    /** Returns only the cells the device is registered to. */
    override fun getRegisteredCellInfo(): List<CellInfo> =
        if (Monitor.getPermissionHandler().hasLocationPermission())
            /**
             * Copies the list and keeps only registered cells. A missing permission or a null
             * manager gives an empty list.
             */
            telephonyManager?.allCellInfo?.toList()?.filter { it.isRegistered }.orEmpty() else emptyList()

    /** On API 29+ only the recently updated cells are returned. */
    override val allCellInfo: List<CellInfo> get() = when {
        // Below API 29 all cells are returned. From 29 on, only those passing filterRecent are
        // kept.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> getAllCellInfoLegacy()
        else -> getAllCellInfoApi29()
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun getAllCellInfoApi29(): List<CellInfo> =
        when {
            Monitor.getPermissionHandler().hasLocationPermission() ->
                filterRecent(telephonyManager?.allCellInfo?.toList())

            else -> emptyList()
        }

    private fun getAllCellInfoLegacy(): List<CellInfo> =
        if (Monitor.getPermissionHandler().hasLocationPermission())
            telephonyManager?.allCellInfo?.toList().orEmpty() else emptyList()

    /** Picks the cell matching the operator's MCC/MNC, else the first cell. */
    private fun findCellInfoForOperator(cellInfos: List<CellInfo>, operator: OperatorInfo): CellInfo? {
        // An empty list gives null. A single cell is returned without comparing it to the
        // operator.
        if (cellInfos.isEmpty()) {
            return null
        }
        if (cellInfos.size == 1) {
            return cellInfos[0]
        }
        val mcc = operator.mcc
        val mnc = operator.mnc
        for (info in cellInfos) {
            if (matchesOperator(mcc, mnc, info)) {
                return info
            }
        }
        // If no cell matches, the first cell is returned. This includes lists where every cell is
        // of a type matchesOperator rejects.
        return cellInfos[0]
    }

    @Suppress("DEPRECATION")
    private fun matchesOperator(mcc: Int, mnc: Int, cellInfo: CellInfo?): Boolean {
        if (cellInfo == null) {
            return false
        }
        // Only GSM, WCDMA and LTE cells are compared, using the deprecated int MCC/MNC getters.
        // Any other cell type never matches.
        return when (cellInfo) {
            is CellInfoGsm -> cellInfo.cellIdentity.mcc == mcc && cellInfo.cellIdentity.mnc == mnc
            is CellInfoWcdma -> cellInfo.cellIdentity.mcc == mcc && cellInfo.cellIdentity.mnc == mnc
            is CellInfoLte -> cellInfo.cellIdentity.mcc == mcc && cellInfo.cellIdentity.mnc == mnc
            else -> false
        }
    }

    @TargetApi(Build.VERSION_CODES.S)
    override fun isNetworkSlicingSupported(): Boolean =
        telephonyManager.getIfMinSdk(Build.VERSION_CODES.S, false) {
            // Asks the radio whether it supports the slicing-config capability. Below API 31 the
            // fallback is false.
            isRadioInterfaceCapabilitySupported(
                TelephonyManager.CAPABILITY_SLICING_CONFIG_SUPPORTED
            )
        }

    companion object {
        /** Keeps the cells updated within 10 seconds before [referenceTimeMillis]. */
        @VisibleForTesting
        fun filterRecent(
            allCellInfo: List<CellInfo>?,
            referenceTimeMillis: Long = TimeSource.now()
        ): List<CellInfo> {
            // A null or empty input gives an empty list.
            if (allCellInfo.isNullOrEmpty()) {
                return emptyList()
            }
            // On API 31+ timestampMillis is used. Below that, the nanosecond timeStamp is divided
            // by 1,000,000 to get milliseconds. Example: with reference 100000, the cutoff is
            // 90000, so a cell at 95000 ms is kept and one at exactly 90000 is dropped by the
            // strict comparison.
            val isRecent: (CellInfo) -> Boolean =
                if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.S) {
                    { cellInfo -> cellInfo.timestampMillis > referenceTimeMillis - 10000L }
                } else {
                    @Suppress("DEPRECATION")
                    { cellInfo -> cellInfo.timeStamp / 1000000L > referenceTimeMillis - 10000L }
                }
            // filter keeps the original order of the cells it keeps.
            return allCellInfo.filter(isRecent)
        }
    }

}
