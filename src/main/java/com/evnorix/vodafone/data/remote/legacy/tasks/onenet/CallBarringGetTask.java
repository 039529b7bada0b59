/*
 * Reads the call barring status for the service number and hands the response data to
 * handleDataResponse, which caches it on success or otherwise fires the failure listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallBarringGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallBarringGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

public class CallBarringGetTask extends BaseOneNetGetTask<CallBarringGetRequest, CallBarringGetResponse> {

    public CallBarringGetTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public CallBarringGetRequest createRequest() {
        return new CallBarringGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(CallBarringGetResponse response) {
        super.onPostExecute(response);

        // Since the base treats 204 as failure here, only a status 200 response gets cached.
        if (this.response != null) {
            handleDataResponse(DataCache.CacheKey.ONCALLBARRINGSTATUSGET, this.response.getData(), serviceNumber);
        }
    }
}
