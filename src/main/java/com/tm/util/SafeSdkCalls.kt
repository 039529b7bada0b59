/*
 * Runs or maps a value only when an SDK level or flag allows it, and catches and logs any
 * Throwable so callers do not see the failure. The SDK and flag variants all funnel into
 * runIfEnabled and mapIfEnabled, which also skip a null value.
 */
package com.tm.util

import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext

fun isSdkAtMost(maxSdk: Int): Boolean =
    RuntimeContext.sdkVersion <= maxSdk

fun isSdkAtLeast(minSdk: Int): Boolean =
    RuntimeContext.sdkVersion >= minSdk

fun isFeatureEnabled(): Boolean =
    RuntimeContext.telephony().isEnabled()

fun <T> runIfSdkAtLeast(value: T, minSdk: Int, safeSource: (T) -> Unit) {
    runIfFlag(value, isSdkAtLeast(minSdk), safeSource)
}

fun <T, R> mapIfSdkAtLeast(value: T, minSdk: Int, defaultValue: R, safeSource: (T) -> R): R =
    mapIfFlag(value, isSdkAtLeast(minSdk), defaultValue, safeSource)

fun <T> runIfFlag(value: T, flag: Boolean, safeSource: (T) -> Unit) {
    runIfEnabled(flag, value, safeSource)
}

fun <T, R> mapIfFlag(value: T, flag: Boolean, defaultValue: R, safeSource: (T) -> R): R =
    mapIfEnabled(flag, defaultValue, value, safeSource)

fun <T> runIfEnabled(enabled: Boolean, value: T?, action: (T) -> Unit) {
    if (enabled && value != null) {
        try {
            action(value)
        } catch (t: Throwable) {
            Monitor.logThrowable(t)
        }
    }
}

fun <T, R> mapIfEnabled(enabled: Boolean, defaultValue: R, value: T?, mapper: (T) -> R): R {
    // For example, mapIfSdkAtLeast(x, 31, 0) { ... } returns 0 on SDK 30, for a null x, or when
    // the mapper throws.
    if (!enabled || value == null) {
        return defaultValue
    }

    return try {
        mapper(value)
    } catch (t: Throwable) {
        Monitor.logThrowable(t)
        defaultValue
    }
}
