/*
 * Reads SIM subscription data from SubscriptionManager for the CellularProvider interface. On API
 * 24 (N) and later, default voice and data ids come from static platform calls; below N they come
 * from a ReflectionInvoker, with -1 on failure. Full subscription lists and change listeners are
 * used only when the permission handler reports phone-state permission or the telephony runtime
 * reports carrier privileges. Without either, the default voice and data subscriptions stand in on
 * N and later. Exceptions are logged through Monitor and swallowed.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import androidx.annotation.RequiresApi
import com.tm.device.subscription.SubscriptionDescriptor
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.CellularProvider
import com.tm.util.ReflectionInvoker
import com.tm.util.isSdkAtMost

@SuppressLint("SystemServiceDetected")
class SubscriptionSource(private val context: Context) : CellularProvider {
    /**
     * Null before LOLLIPOP_MR1, where the subscription service does not exist, so every use goes
     * through a safe call.
     */
    private val subscriptionManager by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ->
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

            else -> null
        }
    }
    private val reflectionHelper by lazy(ReflectionHelperProvider)

    /**
     * Builds the reflection helper only when isSdkAtMost(M) holds. Otherwise, or if construction
     * throws, the lazy value is null and the default-id getters return -1.
     */
    private object ReflectionHelperProvider : () -> ReflectionInvoker? {
        override fun invoke(): ReflectionInvoker? {
            if (!isSdkAtMost(Build.VERSION_CODES.M)) return null

            return try {
                ReflectionInvoker(
                    Any(),
                    SubscriptionManager::class.java
                )
            } catch (t: Throwable) {
                Monitor.logThrowable(t)
                null
            }
        }
    }

    @RequiresApi(value = Build.VERSION_CODES.N)
    private fun getDefaultSubscriptions(): MutableList<SubscriptionDescriptor> {
        val defaultSubscriptions = mutableListOf<SubscriptionDescriptor>()
        // Built as a set, so when voice and data share an id (say both are 3) only one descriptor
        // is produced.
        val ids = setOf(SubscriptionManager.getDefaultVoiceSubscriptionId(), SubscriptionManager.getDefaultDataSubscriptionId())
        for (subscriptionId in ids) {
            // The slot is looked up only above Q. On N through Q the descriptor gets
            // INVALID_SIM_SLOT_INDEX.
            val slotIndex = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                SubscriptionManager.getSlotIndex(subscriptionId)
            } else {
                SubscriptionManager.INVALID_SIM_SLOT_INDEX
            }
            defaultSubscriptions.add(SubscriptionDescriptor.create(slotIndex, subscriptionId))
        }
        return defaultSubscriptions
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun getDefaultDataSubscriptionId(): Int {
        return try {
            // Below N, a null helper or a non-Int result yields -1, the same value returned when
            // an exception is caught.
            if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.N)
                SubscriptionManager.getDefaultDataSubscriptionId()
            else
                reflectionHelper?.invokeMethod("getDefaultDataSubId", subscriptionManager) as? Int ?: -1
        } catch (e: Exception) {
            Monitor.logException(e)
            -1
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    @SuppressLint("MissingPermission")
    override fun getActiveSubscriptions(): List<SubscriptionDescriptor> {
        try {
            when {
                // Subscription list readable -> use the list API
                Monitor.getPermissionHandler().hasPhoneStatePermission() || RuntimeContext.telephony().hasCarrierPrivileges() -> {
                    // A null list from the manager becomes an empty list.
                    return subscriptionManager?.activeSubscriptionInfoList?.map { SubscriptionDescriptor.fromSubscriptionInfo(it) } ?: emptyList()
                }
                // Otherwise fall back to the default voice and data subscriptions
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                    return getDefaultSubscriptions()
                }
            }
        } catch (e: Exception) {
            Monitor.logException(e)
        }
        // Reached when neither branch applies (no permission or privileges, and below N) or after
        // a logged exception.
        return emptyList()
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun getDefaultVoiceSubscriptionId(): Int {
        return try {
            if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.N)
                SubscriptionManager.getDefaultVoiceSubscriptionId()
            else
                reflectionHelper?.invokeMethod("getDefaultVoiceSubId", subscriptionManager) as? Int ?: -1
        } catch (e: Exception) {
            Monitor.logException(e)
            -1
        }
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP_MR1)
    fun getMaxActiveSubscriptions(): Int {
        // Returns 0 before LOLLIPOP_MR1, where no manager exists.
        return subscriptionManager?.activeSubscriptionInfoCountMax ?: 0
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun addSubscriptionsChangedListener(listener: SubscriptionManager.OnSubscriptionsChangedListener?) {
        try {
            // Without phone-state permission or carrier privileges the listener is not registered,
            // and nothing signals this to the caller.
            if (Monitor.getPermissionHandler().hasPhoneStatePermission() || RuntimeContext.telephony().hasCarrierPrivileges()) {
                subscriptionManager?.addOnSubscriptionsChangedListener(listener)
            }
        } catch (e: Exception) {
            Monitor.logException(e)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun removeSubscriptionsChangedListener(listener: SubscriptionManager.OnSubscriptionsChangedListener?) {
        try {
            if (Monitor.getPermissionHandler().hasPhoneStatePermission() || RuntimeContext.telephony().hasCarrierPrivileges()) {
                subscriptionManager?.removeOnSubscriptionsChangedListener(listener)
            }
        } catch (e: Exception) {
            Monitor.logException(e)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun getDualSimState() = when (getMaxActiveSubscriptions()) {
        1 -> "DSS"
        2 -> "DSDSA"
        3 -> "TSTS"
        else -> "UNKNOWN"
    }
}
