/*
 * Fetches the welcome status for the service number held by the base class. After the base class
 * has processed the result, it passes the returned WelcomeStatusGet to handleDataResponse under
 * the ONWELCOMESTATUSGET key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.WelcomeStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WelcomeStatusGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WelcomeStatusGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class WelcomeStatusGetTask extends BaseOneNetGetTask<WelcomeStatusGetRequest, WelcomeStatusGetResponse> {

    public WelcomeStatusGetTask(MCareActivity baseFragment) {
        super(baseFragment);
    }

    @Override
    public WelcomeStatusGetRequest createRequest() {
        // serviceNumber is never assigned in this class, so the request uses whatever the base
        // class holds when createRequest runs.
        return new WelcomeStatusGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(WelcomeStatusGetResponse result) {
        super.onPostExecute(result);

        // When response is null, this method fires no listener of its own. Null data is still
        // forwarded to handleDataResponse.
        if (response != null) {
            WelcomeStatusGet data = response.getData();
            handleDataResponse(DataCache.CacheKey.ONWELCOMESTATUSGET, data, serviceNumber);
        }

    }

}
