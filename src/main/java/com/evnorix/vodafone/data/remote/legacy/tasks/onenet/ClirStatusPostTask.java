/*
 * Sends a CLIR status update and caches the ClirStatusPost the server returns. createRequest
 * builds the request from the ClirStatusGet and the optional service number given to the
 * constructor. onPostExecute runs the base handling first. It then copies the request's
 * oneNetOmniture value onto the returned data and passes that data to handleDataResponse under the
 * ONCLIRSTATUSPOST key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.ClirStatusGet;
import com.evnorix.vodafone.business.onenet.model.ClirStatusPost;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.ClirStatusPostRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.ClirStatusPostResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class ClirStatusPostTask extends MCareAsyncCommTask<ClirStatusPostRequest, ClirStatusPostResponse> {

    /**
     * Read only when createRequest runs, so the request carries the value this field holds at that
     * moment, not necessarily the one given at construction.
     */
    public ClirStatusGet clirGet;

    public ClirStatusPostTask(MCareActivity baseActivity, ClirStatusGet clirGet, @Nullable ServiceNumber serviceNumber) {
        super(baseActivity);
        this.clirGet = clirGet;
        // serviceNumber is an inherited field. It is used both in the request and as the scope
        // passed to handleDataResponse.
        this.serviceNumber = serviceNumber;
    }

    @Override
    public ClirStatusPostRequest createRequest() {
        return new ClirStatusPostRequest(clirGet, serviceNumber);
    }

    @Override
    public void onPostExecute(ClirStatusPostResponse result) {
        super.onPostExecute(result);

        // Reads the response field, not the result parameter. A null response or null data sends
        // the failure event.
        if (response != null) {
            ClirStatusPost data = response.getData();

            if (data != null) {
                // The cast assumes getRequest returns the ClirStatusPostRequest that createRequest
                // built; any other type would throw ClassCastException here.
                data.setOmniture(((ClirStatusPostRequest) getRequest()).oneNetOmniture);
                handleDataResponse(DataCache.CacheKey.ONCLIRSTATUSPOST, data, serviceNumber);
                // Returning here stops the failure listener below from also firing after a handled
                // response.
                return;
            }
        }
        triggerFailureListener();
    }

}
