/*
 * Fetches the call waiting status for the service number held by the base class. After the base
 * class has processed the result, it passes the returned WaitingStatusGet to handleDataResponse
 * under the ONWAITINGSTATUSGET key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.WaitingStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WaitingStatusGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WaitingStatusGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class WaitingStatusGetTask extends BaseOneNetGetTask<WaitingStatusGetRequest, WaitingStatusGetResponse> {

    public WaitingStatusGetTask(MCareActivity baseFragment) {
        super(baseFragment);
    }

    @Override
    public WaitingStatusGetRequest createRequest() {
        // serviceNumber is never assigned in this class, so the request uses whatever the base
        // class holds when createRequest runs.
        return new WaitingStatusGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(WaitingStatusGetResponse result) {
        super.onPostExecute(result);

        // When response is null, this method fires no listener of its own. Null data is still
        // forwarded to handleDataResponse.
        if (response != null) {
            WaitingStatusGet data = response.getData();

            handleDataResponse(DataCache.CacheKey.ONWAITINGSTATUSGET, data, serviceNumber);
        }

    }

}
