/*
 * Fetches the GCLI status for the service number held by the base class. After the base class has
 * processed the result, it passes the returned GcliStatusGet to handleDataResponse under the
 * ONGCLISTATUSGET key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.GcliStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.GcliStatusGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.GcliStatusGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class GcliStatusGetTask extends BaseOneNetGetTask<GcliStatusGetRequest, GcliStatusGetResponse> {

    public GcliStatusGetTask(MCareActivity baseFragment) {
        super(baseFragment);
    }

    @Override
    public GcliStatusGetRequest createRequest() {
        // serviceNumber is never assigned in this class, so the request uses whatever the base
        // class holds when createRequest runs.
        return new GcliStatusGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(GcliStatusGetResponse result) {
        super.onPostExecute(result);

        // When response is null, this method fires no listener of its own. Null data is still
        // forwarded to handleDataResponse.
        if (response != null) {
            GcliStatusGet data = response.getData();

            handleDataResponse(DataCache.CacheKey.ONGCLISTATUSGET, data, serviceNumber);

        }

    }

}
