/*
 * Requests the details of one sales transaction by its id and the optional service number. After
 * the base class processes the result, it passes the returned data to handleDataResponse under the
 * ONTRANSACTIONDETAIL key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.SalesTransactionDetailRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.SalesTransactionDetailResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class SalesTransactionDetailActivityTask extends MCareAsyncCommTask<SalesTransactionDetailRequest, SalesTransactionDetailResponse> {

    /**
     * Goes into the request as given. The same service number is used in the request and as the
     * cache scope.
     */
    public final String salesTransactionId;

    public SalesTransactionDetailActivityTask(MCareActivity baseActivity, String salesTransactionId, @Nullable ServiceNumber serviceNumber) {
        super(baseActivity);
        this.salesTransactionId = salesTransactionId;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public SalesTransactionDetailRequest createRequest() {
        return new SalesTransactionDetailRequest(salesTransactionId, serviceNumber);
    }

    @Override
    public void onPostExecute(SalesTransactionDetailResponse result) {
        super.onPostExecute(result);

        // A null response fires no listener from this method. Null data is still forwarded.
        if (response != null) {
            handleDataResponse(DataCache.CacheKey.ONTRANSACTIONDETAIL, response.getData(), serviceNumber);
        }
    }
}
