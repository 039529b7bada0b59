package com.tm.roaming

import com.lanberio.runtime.RuntimeContext
import com.tm.roaming.Roaming.RoamingType

/** Reads the roaming type of the default subscription on each request. */
class RoamingMonitor {

    fun getRoamingType(): RoamingType {
        val telephony = RuntimeContext.telephony()
        return Roaming.classify(telephony.isRoaming, telephony.networkCountryIso, telephony.simCountryIso)
    }
}
