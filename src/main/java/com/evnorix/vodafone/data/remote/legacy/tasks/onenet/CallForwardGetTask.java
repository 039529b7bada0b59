/*
 * Reads call forwarding status for the service number and passes the response data to
 * handleDataResponse, which caches it on success and otherwise fires the failure listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallForwardGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallForwardGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

public class CallForwardGetTask extends BaseOneNetGetTask<CallForwardGetRequest, CallForwardGetResponse> {

    public CallForwardGetTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public CallForwardGetRequest createRequest() {
        return new CallForwardGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(CallForwardGetResponse response) {
        super.onPostExecute(response);

        // A 204 fails in this task family, so only a status 200 response gets cached.
        if (this.response != null) {
            handleDataResponse(DataCache.CacheKey.ONCALLFORWARDSTATUSGET, this.response.getData(), serviceNumber);
        }
    }
}
