/*
 * Sends a call waiting status update and caches the WaitingStatusPost the server returns.
 * createRequest builds the request from the WaitingStatusGet and the optional service number given
 * to the constructor. onPostExecute runs the base handling first. It then copies the request's
 * oneNetOmniture value onto the returned data and passes that data to handleDataResponse under the
 * ONWAITINGSTATUSPOST key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.WaitingStatusGet;
import com.evnorix.vodafone.business.onenet.model.WaitingStatusPost;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WaitingStatusPostRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WaitingStatusPostResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class WaitingStatusPostTask extends MCareAsyncCommTask<WaitingStatusPostRequest, WaitingStatusPostResponse> {

    /**
     * Read only when createRequest runs, so the request carries the value this field holds at that
     * moment, not necessarily the one given at construction.
     */
    public WaitingStatusGet waitingGet;

    public WaitingStatusPostTask(MCareActivity baseActivity, WaitingStatusGet waitingGet, @Nullable ServiceNumber serviceNumber) {
        super(baseActivity);
        this.waitingGet = waitingGet;
        // serviceNumber is an inherited field. It is used both in the request and as the scope
        // passed to handleDataResponse.
        this.serviceNumber = serviceNumber;
    }

    @Override
    public WaitingStatusPostRequest createRequest() {
        return new WaitingStatusPostRequest(waitingGet, serviceNumber);
    }

    @Override
    public void onPostExecute(WaitingStatusPostResponse result) {
        super.onPostExecute(result);

        // Reads the response field, not the result parameter. A null response or null data sends
        // the failure event.
        if (response != null) {
            WaitingStatusPost data = response.getData();

            if (data != null) {
                // The cast assumes getRequest returns the WaitingStatusPostRequest that
                // createRequest built; any other type would throw ClassCastException here.
                data.setOmniture(((WaitingStatusPostRequest) getRequest()).oneNetOmniture);
                handleDataResponse(DataCache.CacheKey.ONWAITINGSTATUSPOST, data, serviceNumber);
                // Returning here stops the failure listener below from also firing after a handled
                // response.
                return;
            }
        }
        triggerFailureListener();
    }

}
