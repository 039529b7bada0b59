package app.binding.domain.usage

import com.evnorix.vodafone.data.remote.model.BucketUsageJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson

/**
 * The unit a usage is shown in.
 */
object UsageUnits {

    /**
     * The bucket's own unit when it has one, otherwise the usual unit of the service: MB for
     * data, minutes for calls, pieces for messages; null for other services.
     */
    fun unitFor(service: ServiceUsageTypeJson, bucketUsage: BucketUsageJson?): UnitOfMeasurementJson? {
        bucketUsage?.measureUnit?.let { return it }
        return when (service) {
            ServiceUsageTypeJson.DATA, ServiceUsageTypeJson.ROAMING_DATA -> UnitOfMeasurementJson.MB
            ServiceUsageTypeJson.VOICE, ServiceUsageTypeJson.ROAMING_VOICE, ServiceUsageTypeJson.VOICE_SMS -> UnitOfMeasurementJson.MIN
            ServiceUsageTypeJson.SMS -> UnitOfMeasurementJson.SMS
            ServiceUsageTypeJson.MMS -> UnitOfMeasurementJson.MMS
            else -> null
        }
    }
}
