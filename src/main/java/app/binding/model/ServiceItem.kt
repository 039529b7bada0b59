package app.binding.model

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.SubscriptionJson
import com.evnorix.vodafone.data.remote.model.SubscriptionSubTypeJson
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * One subscription (service) of the signed-in account.
 */
class ServiceItem(val subscription: SubscriptionJson) {

    val serviceNumber: ServiceNumber? = ServiceNumberParser.parse(subscription.msisdn)

    val subscriptionType: SubscriptionTypeJson? get() = subscription.subscriptionType

    val subscriptionSubType: SubscriptionSubTypeJson? get() = subscription.subscriptionSubType
}
