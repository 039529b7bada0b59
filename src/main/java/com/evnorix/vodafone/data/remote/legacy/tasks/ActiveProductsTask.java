/*
 * Queries active products for the task's service number and, on a successful response, stores its
 * data in the cache under that number before notifying success. A failed call still reports
 * success when the base found outdated cached data; otherwise it reports failure.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks;

import com.evnorix.vodafone.data.remote.legacy.gw.message.ActiveProductsRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.message.ActiveProductsResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

/**
 * Task issues activeproducts API query.
 */
public class ActiveProductsTask extends MCareAsyncCommTask<ActiveProductsRequest, ActiveProductsResponse> {

    public ActiveProductsTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public ActiveProductsRequest createRequest() {
        // serviceNumber is null unless a caller set it beforehand, for example through
        // setServiceNumber.
        return new ActiveProductsRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(ActiveProductsResponse response) {
        super.onPostExecute(response);

        if (success && this.response != null) {
            DataCache.CacheKey.ACTIVEPRODUCTS.store(cache, this.response.getData(), serviceNumber);
            triggerSuccessListener();

        } else {
            if(successWithOutdated) {
                triggerSuccessListener();

            } else {
                triggerFailureListener();
            }
        }
    }
}
