package com.tm.qos

import android.os.Build
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/** A read of the platform's [ServiceState] as the SDK compares and reports it. */
class QosInfo(val serviceState: ServiceState) : Reportable {

    /** Voice registration: one of ServiceState.STATE_*. */
    fun getState(): Int = serviceState.state

    /**
     * Data registration: from API 30 in service when a packet-switched registration is
     * registered, else out of service; before API 30 the voice state stands in.
     */
    fun getDataState(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val registered = serviceState.networkRegistrationInfoList.any {
                it.domain and NetworkRegistrationInfo.DOMAIN_PS != 0 && it.isRegistered
            }
            if (registered) ServiceState.STATE_IN_SERVICE else ServiceState.STATE_OUT_OF_SERVICE
        } else {
            serviceState.state
        }

    fun getOperatorName(): String? = serviceState.operatorAlphaLong

    fun getOperatorNumeric(): String? = serviceState.operatorNumeric

    fun getRoaming(): Boolean = serviceState.roaming

    fun getManualSelection(): Boolean = serviceState.isManualSelection

    fun getEmergencyOnly(): Boolean = serviceState.state == ServiceState.STATE_EMERGENCY_ONLY

    override fun writeTo(message: MessageBuilder) {
        message.put("st", getState())
            .put("ds", getDataState())
            .put("op", getOperatorNumeric())
            .put("on", getOperatorName())
            .put("ro", getRoaming())
            .put("ms", getManualSelection())
            .put("eo", getEmergencyOnly())
    }

    companion object {
        /** The state before anything was read: out of service, no operator. */
        @JvmStatic
        fun defaultServiceState() = QosInfo(ServiceState())
    }
}
