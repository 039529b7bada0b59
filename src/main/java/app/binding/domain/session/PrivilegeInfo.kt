package app.binding.domain.session

import app.binding.model.Account
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.CustomerJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.SubscriptionJson
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * What the signed-in user may see and change: their privilege type, the customer, the
 * subscriptions the sign-in covers, the one currently selected ([subscription]) and the payer's
 * account ([accountInfo]).
 */
class PrivilegeInfo(
    val privType: PrivTypeJson,
    val customer: CustomerJson?,
    val subscriptions: List<SubscriptionJson>,
    val subscription: SubscriptionJson?,
    val accountInfo: Account? = null
) {

    /**
     * The sign-in covers a subscription with [number].
     */
    fun isIncludedFor(number: ServiceNumber): Boolean = subscriptionOf(ServiceNumberParser.asString(number)) != null

    /**
     * [serviceNumber] is one of the user's TV subscriptions.
     */
    fun hasVtvPrivilege(serviceNumber: String?): Boolean =
        subscriptionOf(serviceNumber)?.subscriptionType == SubscriptionTypeJson.VTV

    /**
     * [serviceNumber] is one of the user's internet subscriptions.
     */
    fun hasInternetPrivilege(serviceNumber: String?): Boolean =
        subscriptionOf(serviceNumber)?.subscriptionType?.isInternetSubscription() == true

    private fun subscriptionOf(serviceNumber: String?): SubscriptionJson? {
        serviceNumber ?: return null
        return subscriptions.firstOrNull { it.msisdn == serviceNumber }
    }
}
