package app.binding.data.store

import com.evnorix.vodafone.data.remote.model.ServiceUsageResponseJson

/**
 * Cached service usages and the time (ms) they were loaded. data.cacheValidity is in ms.
 */
class ServiceUsageRecord(val data: ServiceUsageResponseJson?, val timestamp: Long)
