/*
 * Derives a display name and a usage category for a balance usage event.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.BalanceUsageEventJson

val BalanceUsageEventJson.name: String?
    get() {
        return targetService ?: serviceDescription
    }

val BalanceUsageEventJson.type: BalanceUsageType?
    get() {
        // Matches serviceDescription exactly and returns null when no enum entry carries that
        // text.
        return BalanceUsageType.values().find { it.serviceDescription == serviceDescription }
    }
