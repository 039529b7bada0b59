/*
 * Asks the server whether an order can be submitted for the task's service number and caches the
 * answer under CHECKORDERFEASIBILITY. If the answer says an order is not feasible, the task
 * freezes three cache keys for that number: feasibility, available products and active products.
 * The freeze length is read from Constants.servicesFreezeValidity. Both skip hooks return true,
 * which leaves handling of exceptions and failures to the base task. The success listener fires
 * whether or not the order is feasible.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks

import app.mcare.core.data.local.cache.DataCache
import com.evnorix.vodafone.common.utils.Constants
import com.evnorix.vodafone.data.remote.legacy.gw.message.CheckOrderFeasibilityRequest
import com.evnorix.vodafone.data.remote.legacy.gw.message.CheckOrderFeasibilityResponse
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import org.joda.time.DurationFieldType

class CheckOrderFeasibilityTask(activity: MCareActivity?) : MCareAsyncCommTask<CheckOrderFeasibilityRequest, CheckOrderFeasibilityResponse>(activity) {


    override fun createRequest() = CheckOrderFeasibilityRequest(serviceNumber)

    override fun isSkipOnException(): Boolean = true

    override fun isSkipOnFailure(): Boolean = true


    override fun onPostExecute(result: CheckOrderFeasibilityResponse?) {
        super.onPostExecute(result)

        if (this.success && this.response != null) {

            val success = response?.data
            DataCache.CacheKey.CHECKORDERFEASIBILITY.store(cache, success, serviceNumber)

            // cool down while the order is not feasible
            if (success != null && !success.submitOrderFeasible) {
                // Only the seconds field of servicesFreezeValidity is read, through
                // get(DurationFieldType.seconds()).
                val seconds = Constants.servicesFreezeValidity.get(DurationFieldType.seconds())
                // put cool down to checkOrder, available and active
                val cache = this.commManager.cache
                DataCache.CacheKey.CHECKORDERFEASIBILITY.freeze(cache, seconds, serviceNumber)
                DataCache.CacheKey.AVAILABLEPRODUCTS.freeze(cache, seconds, serviceNumber)
                DataCache.CacheKey.ACTIVEPRODUCTS.freeze(cache, seconds, serviceNumber)
            }
            // Success is reported even when the order is not feasible; callers read the cached
            // flag to tell the two cases apart.
            this@CheckOrderFeasibilityTask.triggerSuccessListener()
        } else if (this.successWithOutdated) {
            this@CheckOrderFeasibilityTask.triggerSuccessListener()
        } else {
            this@CheckOrderFeasibilityTask.triggerFailureListener()
        }
    }
}
