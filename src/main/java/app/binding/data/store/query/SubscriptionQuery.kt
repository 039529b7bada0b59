package app.binding.data.store.query

import com.evnorix.vodafone.common.servicenumber.ServiceNumber

/**
 * Reads the cached subscription (credit) data of one number.
 */
class SubscriptionQuery(val serviceNumber: ServiceNumber)
