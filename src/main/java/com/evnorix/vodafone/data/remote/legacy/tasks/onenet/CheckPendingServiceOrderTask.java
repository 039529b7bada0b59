/*
 * Asks whether a pending service order exists for a customer, billing number and use case, then
 * caches the answer per service number and use case before notifying listeners. A failed call
 * still reports success when the base found outdated cached data; otherwise the failure listener
 * fires. Unlike the OneNet read tasks, a 204 counts as success here.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.business.onenet.model.PendingServiceOrder;
import com.evnorix.vodafone.business.onenet.model.UseCaseCode;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CheckPendingServiceOrderRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CheckPendingServiceOrderResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

public class CheckPendingServiceOrderTask extends MCareAsyncCommTask<CheckPendingServiceOrderRequest, CheckPendingServiceOrderResponse> {

    /**
     * Final values passed into the request; code also forms part of the cache key.
     */
    public final String customerNumber;
    public final String billingNumber;
    public final UseCaseCode code;

    public CheckPendingServiceOrderTask(
            MCareActivity activity,
            String customerNumber,
            String billingNumber,
            UseCaseCode code,
            ServiceNumber serviceNumber) {

        super(activity);

        this.customerNumber = customerNumber;
        this.billingNumber = billingNumber;
        this.code = code;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public CheckPendingServiceOrderRequest createRequest() {
        return new CheckPendingServiceOrderRequest(customerNumber, billingNumber, code, serviceNumber);
    }

    @Override
    public void onPostExecute(CheckPendingServiceOrderResponse response) {
        super.onPostExecute(response);
        if (success && this.response != null) {
            PendingServiceOrder data = this.response.getData();
            // code.toString() is the extra key part, so results for different use cases are kept
            // apart.
            DataCache.CacheKey.ONCHECKPENDINGSERVICEORDER.store(cache, data, serviceNumber, code.toString());
            triggerSuccessListener();

        } else {
            if (successWithOutdated) {
                triggerSuccessListener();
            } else {
                triggerFailureListener();
            }
        }
    }
}
