package com.tm.roaming

import java.util.Locale

/** Whether, and how far, the device is roaming. */
object Roaming {

    enum class RoamingType {
        /** No SIM or no network to compare. */
        UNKNOWN,
        /** On the network of the home operator, or not reported as roaming. */
        HOME,
        /** Roaming on another network of the SIM's own country. */
        NATIONAL,
        /** Roaming on a network of another country. */
        INTERNATIONAL
    }

    /**
     * The roaming type of a subscription that is [isRoaming] on a network of [networkCountryIso]
     * with a SIM of [simCountryIso] (ISO country codes, compared ignoring case).
     */
    @JvmStatic
    fun classify(isRoaming: Boolean, networkCountryIso: String?, simCountryIso: String?): RoamingType = when {
        networkCountryIso.isNullOrEmpty() || simCountryIso.isNullOrEmpty() -> RoamingType.UNKNOWN
        !isRoaming -> RoamingType.HOME
        networkCountryIso.lowercase(Locale.ROOT) == simCountryIso.lowercase(Locale.ROOT) -> RoamingType.NATIONAL
        else -> RoamingType.INTERNATIONAL
    }
}
