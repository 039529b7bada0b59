/*
 * Reads the CLIR status for the service number and passes the response data to handleDataResponse,
 * which caches it on success or fires the failure listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.data.remote.legacy.gw.onenet.ClirStatusGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.ClirStatusGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

public class ClirStatusGetTask extends BaseOneNetGetTask<ClirStatusGetRequest, ClirStatusGetResponse> {

    public ClirStatusGetTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public ClirStatusGetRequest createRequest() {
        return new ClirStatusGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(ClirStatusGetResponse response) {
        super.onPostExecute(response);

        // Same path as the other OneNet reads: a 204 is a failure here, so only a 200 stores data.
        if (this.response != null) {
            handleDataResponse(DataCache.CacheKey.ONCLIRSTATUSGET, this.response.getData(), serviceNumber);
        }
    }
}
