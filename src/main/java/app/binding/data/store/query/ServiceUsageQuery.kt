package app.binding.data.store.query

import com.evnorix.vodafone.common.servicenumber.ServiceNumber

/**
 * Reads the cached service usages of one number.
 */
class ServiceUsageQuery(val serviceNumber: ServiceNumber)
