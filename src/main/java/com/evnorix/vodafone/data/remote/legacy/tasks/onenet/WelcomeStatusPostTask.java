/*
 * Sends a welcome status update and caches the WelcomeStatusPost the server returns. createRequest
 * builds the request from the WelcomeStatusGet and the optional service number given to the
 * constructor. onPostExecute runs the base handling first. It then copies the request's
 * oneNetOmniture value onto the returned data and passes that data to handleDataResponse under the
 * ONWELCOMESTATUSPOST key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.WelcomeStatusGet;
import com.evnorix.vodafone.business.onenet.model.WelcomeStatusPost;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WelcomeStatusPostRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.WelcomeStatusPostResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class WelcomeStatusPostTask extends MCareAsyncCommTask<WelcomeStatusPostRequest, WelcomeStatusPostResponse> {

    /**
     * Read only when createRequest runs, so the request carries the value this field holds at that
     * moment, not necessarily the one given at construction.
     */
    public WelcomeStatusGet welcomeGet;

    public WelcomeStatusPostTask(MCareActivity baseActivity, WelcomeStatusGet welcomeStatusGet, @Nullable ServiceNumber serviceNumber) {
        super(baseActivity);
        this.welcomeGet = welcomeStatusGet;
        // serviceNumber is an inherited field. It is used both in the request and as the scope
        // passed to handleDataResponse.
        this.serviceNumber = serviceNumber;
    }

    @Override
    public WelcomeStatusPostRequest createRequest() {
        return new WelcomeStatusPostRequest(welcomeGet, serviceNumber);
    }

    @Override
    public void onPostExecute(WelcomeStatusPostResponse result) {
        super.onPostExecute(result);

        // Reads the response field, not the result parameter. A null response or null data sends
        // the failure event.
        if (response != null) {
            WelcomeStatusPost data = response.getData();

            if (data != null) {
                // The cast assumes getRequest returns the WelcomeStatusPostRequest that
                // createRequest built; any other type would throw ClassCastException here.
                data.setOmniture(((WelcomeStatusPostRequest) getRequest()).oneNetOmniture);
                handleDataResponse(DataCache.CacheKey.ONWELCOMESTATUSPOST, data, serviceNumber);
                // Returning here stops the failure listener below from also firing after a handled
                // response.
                return;
            }
        }
        triggerFailureListener();
    }

}
