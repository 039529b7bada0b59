/*
 * Sends a GCLI status update and caches the GcliStatusPost the server returns. createRequest
 * builds the request from the GcliStatusGet and the optional service number given to the
 * constructor. onPostExecute runs the base handling first. It then copies the request's
 * oneNetOmniture value onto the returned data and passes that data to handleDataResponse under the
 * ONGCLISTATUSPOST key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.GcliStatusGet;
import com.evnorix.vodafone.business.onenet.model.GcliStatusPost;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.GcliStatusPostRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.GcliStatusPostResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class GcliStatusPostTask extends MCareAsyncCommTask<GcliStatusPostRequest, GcliStatusPostResponse> {

    /**
     * Read only when createRequest runs, so the request carries the value this field holds at that
     * moment, not necessarily the one given at construction.
     */
    public GcliStatusGet gcliGet;

    public GcliStatusPostTask(MCareActivity baseActivity, GcliStatusGet gcliGet, @Nullable ServiceNumber serviceNumber) {
        super(baseActivity);
        this.gcliGet = gcliGet;
        // serviceNumber is an inherited field. It is used both in the request and as the scope
        // passed to handleDataResponse.
        this.serviceNumber = serviceNumber;
    }

    @Override
    public GcliStatusPostRequest createRequest() {
        return new GcliStatusPostRequest(gcliGet, serviceNumber);
    }

    @Override
    public void onPostExecute(GcliStatusPostResponse result) {
        super.onPostExecute(result);

        // Reads the response field, not the result parameter. A null response or null data sends
        // the failure event.
        if (response != null) {
            GcliStatusPost data = response.getData();

            if (data != null) {
                // The cast assumes getRequest returns the GcliStatusPostRequest that createRequest
                // built; any other type would throw ClassCastException here.
                data.setOmniture(((GcliStatusPostRequest) getRequest()).oneNetOmniture);
                handleDataResponse(DataCache.CacheKey.ONGCLISTATUSPOST, data, serviceNumber);
                // Returning here stops the failure listener below from also firing after a handled
                // response.
                return;
            }
        }
        triggerFailureListener();
    }

}
