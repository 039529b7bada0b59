/*
 * Holds an ordered array of service kinds and renders it through toString as one comma-separated
 * string, each entry looked up with ApiValues.serialName. Because services is a var, toString
 * reflects whatever array it holds at call time.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValues

class ServiceUsageServicesPath(vararg var services: ServiceUsageServiceType) {

    companion object {
        /**
         * Eight of the nine kinds in a fixed order; ROAMING_SMS is left out.
         */
        fun createDefault(): ServiceUsageServicesPath {
            return ServiceUsageServicesPath(
                    ServiceUsageServiceType.VOICE,
                    ServiceUsageServiceType.SMS,
                    ServiceUsageServiceType.VOICE_SMS,
                    ServiceUsageServiceType.MMS,
                    ServiceUsageServiceType.DATA,
                    ServiceUsageServiceType.ROAMING_DATA,
                    ServiceUsageServiceType.THIRD_PARTY_LIMIT,
                    ServiceUsageServiceType.ROAMING_VOICE
            )
        }
    }

    /**
     * Joins the ApiValue of each service with commas, in vararg order; an empty vararg
     * gives an empty string.
     */
    override fun toString(): String {
        return services.map { ApiValues.serialName(ServiceUsageServiceType::class.java, it) }.joinToString(",")
    }
}
