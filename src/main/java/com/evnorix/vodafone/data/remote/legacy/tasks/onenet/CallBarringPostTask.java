/*
 * Posts a changed call barring setting for a service number, caches the returned result under its
 * own key, then reports success or failure.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.business.onenet.model.CallBarringGet;
import com.evnorix.vodafone.business.onenet.model.CallBarringPost;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallBarringPostRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.CallBarringPostResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

public class CallBarringPostTask extends MCareAsyncCommTask<CallBarringPostRequest, CallBarringPostResponse> {

    /**
     * The setting that createRequest sends; it is final, so a task always sends one fixed change.
     */
    public final CallBarringGet changed;

    public CallBarringPostTask(MCareActivity activity, CallBarringGet changed, ServiceNumber serviceNumber) {
        super(activity);

        this.changed = changed;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public CallBarringPostRequest createRequest() {
        return new CallBarringPostRequest(changed, serviceNumber);
    }

    @Override
    public void onPostExecute(CallBarringPostResponse response) {
        super.onPostExecute(response);

        // When the response or its data is null, the failure listener fires. The request's omniture
        // value is copied onto the result before caching so it is stored with the data.
        if (this.response != null) {
            CallBarringPost data = this.response.getData();

            if (data != null) {
                // Copied before handleDataResponse so the stored object carries it.
                data.setOmniture(getRequest().oneNetOmniture);
                // handleDataResponse still checks success, so data inside a failed response is not
                // stored and reaches the failure listener.
                handleDataResponse(DataCache.CacheKey.ONCALLBARRINGSTATUSPOST, data, serviceNumber);
                return;
            }
        }
        triggerFailureListener();
    }
}
