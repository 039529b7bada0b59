/*
 * Wraps the platform ImsMmTelManager for one subscription and exposes its IMS setting queries and
 * callback registration through ImsMmTelSource. Every call goes through the imsMmTelManager
 * property, which stays null before API 30 or for an invalid subscription ID. That property hands
 * the manager to the getSafe or runSafe helpers together with an API-level check. All calls except
 * the two unregister methods also pass isFeatureEnabled() in that check.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.ims.ImsManager
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.RegistrationManager
import androidx.annotation.RequiresApi
import com.tm.monitoring.Monitor
import com.tm.util.isSdkAtLeast
import com.tm.util.getSafe
import com.tm.util.isFeatureEnabled
import com.tm.util.runSafe
import com.tm.runtime.interfaces.ImsMmTelSource
import java.util.concurrent.Executor

/**
 * Each instance is bound to the subscription it was built with. The default -1 is one that
 * SubscriptionManager treats as invalid, so with it no manager is ever loaded.
 */
@SuppressLint("MissingPermission")
class ImsMmTelWrapper(
    private val context: Context,
    private val subscriptionId: Int = -1
) : ImsMmTelSource {
    // Looked up on first use; the lookup is retried on later calls as long as no manager was obtained.
    private var imsMmTelManager: ImsMmTelManager? = null
        get() {
            // Both checks are needed because ImsManager.getImsMmTelManager exists only from API 30
            // on and takes a subscription ID.
            if (field == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SubscriptionManager.isValidSubscriptionId(subscriptionId)) {
                field = loadImsMmTelManager(subscriptionId)
            }
            return field
        }

    /**
     * This call is gated on API 31, not the API 30 used by the other queries.
     */
    @TargetApi(31)
    override fun isCrossSimCallingEnabled(): Boolean =
        imsMmTelManager.getSafe(isSdkAtLeast(31) && isFeatureEnabled(), false) { isCrossSimCallingEnabled() }

    /**
     * Returns a new wrapper whose manager is not yet loaded. Nothing from this instance is reused,
     * not even its context.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun forSubscription(context: Context, subId: Int): ImsMmTelWrapper =
        ImsMmTelWrapper(context, subId)

    @TargetApi(30)
    override fun isVoWiFiSettingEnabled(): Boolean =
        imsMmTelManager.getSafe(isSdkAtLeast(30) && isFeatureEnabled(), false) { isVoWiFiSettingEnabled() }

    @TargetApi(30)
    override fun isTtyOverVolteEnabled(): Boolean =
        imsMmTelManager.getSafe(isSdkAtLeast(30) && isFeatureEnabled(), false) { isTtyOverVolteEnabled() }

    /**
     * This is the only non-Boolean query, so it passes -1 to getSafe where the others pass false.
     */
    @TargetApi(30)
    override fun getVoWiFiModeSetting(): Int =
        imsMmTelManager.getSafe( isSdkAtLeast(30) && isFeatureEnabled(), -1) { getVoWiFiModeSetting() }

    @TargetApi(30)
    override fun isAdvancedCallingSettingEnabled(): Boolean =
        imsMmTelManager.getSafe(isSdkAtLeast(30) && isFeatureEnabled(), false) { isAdvancedCallingSettingEnabled() }

    @TargetApi(30)
    override fun isVoWiFiRoamingSettingEnabled(): Boolean =
        imsMmTelManager.getSafe(isSdkAtLeast(30) && isFeatureEnabled(), false) { isVoWiFiRoamingSettingEnabled() }

    @TargetApi(30)
    override fun isVtSettingEnabled(): Boolean =
        imsMmTelManager.getSafe(isSdkAtLeast(30) && isFeatureEnabled(), false) { isVtSettingEnabled() }

    @TargetApi(30)
    override fun registerImsRegistrationCallback(executor: Executor, callback: RegistrationManager.RegistrationCallback) {
        // Unregister checks only the API level, so a callback registered while the guard held
        // can still be removed after the feature flag turns false.
        imsMmTelManager.runSafe(isSdkAtLeast(30) && isFeatureEnabled()) {
            registerImsRegistrationCallback(executor, callback)
        }
    }

    @TargetApi(30)
    override fun unregisterImsRegistrationCallback(callback: RegistrationManager.RegistrationCallback) {
        imsMmTelManager.runSafe(isSdkAtLeast(30)) {
            unregisterImsRegistrationCallback(callback)
        }
    }

    @TargetApi(30)
    override fun registerMmTelCapabilityCallback(executor: Executor, callback: ImsMmTelManager.CapabilityCallback) {
        imsMmTelManager.runSafe(isSdkAtLeast(30) && isFeatureEnabled()) {
            registerMmTelCapabilityCallback(executor, callback)
        }
    }

    @TargetApi(30)
    override fun unregisterMmTelCapabilityCallback(callback: ImsMmTelManager.CapabilityCallback) {
        // Like the other unregister call, this checks only the API level, so capability callbacks
        // registered earlier can still be removed.
        imsMmTelManager.runSafe(isSdkAtLeast(30)) {
            unregisterMmTelCapabilityCallback(callback)
        }
    }

    @SuppressLint("SystemServiceDetected")
    @RequiresApi(Build.VERSION_CODES.R)
    private fun loadImsMmTelManager(subscriptionId: Int): ImsMmTelManager? {
        return try {
            // The system service is cast straight to ImsManager, and any exception from the lookup
            // or the cast is caught below.
            context.getSystemService(Context.TELEPHONY_IMS_SERVICE).let {
                (it as ImsManager).getImsMmTelManager(subscriptionId)
            }
        } catch (ex: Exception) {
            // After logging, null is returned, and the property getter repeats the lookup on its
            // next access.
            Monitor.logException(ex)
            null
        }
    }
}
