/*
 * Fetches the products available for the task's service number and caches them. Koin provides the
 * user model, from which the task reads the payment type and the lowercase customer segment name.
 * It sends both with the service number in the request. When the response arrives, the data is
 * stored under AVAILABLEPRODUCTS for that service number. A success that is marked outdated still
 * fires the success listener but writes nothing to the cache. Any other outcome fires the failure
 * listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks

import lib.mcare.core.domain.session.SessionService
import app.binding.domain.session.UserModelProvider
import app.mcare.core.data.local.cache.DataCache
import com.evnorix.vodafone.common.utils.StringUtils
import com.evnorix.vodafone.data.remote.legacy.gw.message.AvailableProductsRequest
import com.evnorix.vodafone.data.remote.legacy.gw.message.AvailableProductsResponse
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AvailableProductsTask(activity: MCareActivity) : MCareAsyncCommTask<AvailableProductsRequest, AvailableProductsResponse>(activity), KoinComponent {

    private val userModelProvider: UserModelProvider by inject()
    private val sessionService: SessionService by inject()

    var paymentType: String? = null
    var customerSegmentName: String? = null
    /**
     * Payment type and segment are read from the current user model; the payment type is resolved
     * again for the service number when the request is created. Without a user model
     * both stay null and are sent as null.
     */
    init {

        val userModel = userModelProvider.userModel
        userModel?.let {
            paymentType = it.getPaymentType(serviceNumber)
            customerSegmentName = StringUtils.enumToStringLowercase(it.customerSegment)
        }


    }


    override fun createRequest(): AvailableProductsRequest {
        // If no user model exists at this point, the payment type read in init is reused.
        userModelProvider.userModel?.let { paymentType = it.getPaymentType(serviceNumber) }
        return AvailableProductsRequest(paymentType, customerSegmentName, serviceNumber)
    }

    override fun onPostExecute(result: AvailableProductsResponse?) {
        super.onPostExecute(result)
        when {
            // The cache is written only when the call succeeded and a response object exists.
            this.success && this.response != null -> {
                DataCache.CacheKey.AVAILABLEPRODUCTS.store(this.cache, response?.data, serviceNumber)
                triggerSuccessListener()
            }
            // Listeners are told of success without a store, so whatever AVAILABLEPRODUCTS already
            // holds for this number remains.
            successWithOutdated -> {
                triggerSuccessListener()
            }
            else -> {
                triggerFailureListener()
            }
        }
    }


}
