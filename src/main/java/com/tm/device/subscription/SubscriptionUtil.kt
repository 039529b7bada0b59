package com.tm.device.subscription

import android.telephony.SubscriptionManager
import com.lanberio.runtime.RuntimeContext
import com.tm.cell.CellSnapshot.ServiceType
import com.tm.device.OperatorInfo
import com.tm.device.OperatorInfo.OperatorType

/** Reads what the device's subscriptions are used for. */
object SubscriptionUtil {

    /**
     * The services [operator] is used for: DATA when it is the operator of the default data
     * subscription, VOICE when it is the one of the default voice subscription (both on a device
     * with one SIM), or UNKNOWN alone when neither matches or the operator is unknown.
     */
    @JvmStatic
    fun getServiceTypes(operator: OperatorInfo?): HashSet<ServiceType> {
        val types = HashSet<ServiceType>()
        if (operator != null && operator.networkOperator.isNotEmpty()) {
            val cellular = RuntimeContext.getCellularProvider()
            if (isOperatorOf(cellular.getDefaultDataSubscriptionId(), operator)) types.add(ServiceType.DATA)
            if (isOperatorOf(cellular.getDefaultVoiceSubscriptionId(), operator)) types.add(ServiceType.VOICE)
        }
        if (types.isEmpty()) types.add(ServiceType.UNKNOWN)
        return types
    }

    private fun isOperatorOf(subscriptionId: Int, operator: OperatorInfo): Boolean {
        if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) return false
        val telephony = RuntimeContext.telephony().createForSubscription(subscriptionId)
        val code = if (operator.operatorType == OperatorType.SIM) telephony.simOperator else telephony.networkOperator
        return code == operator.networkOperator
    }
}
