/*
 * Adds one personal number and caches the server's reply under ONPERSONALNUMBERLISTPOST, scoped by
 * the optional service number.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberList;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.PersonalNumberListPostRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.PersonalNumberListPostResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class PersonalNumberListPostTask extends BaseOneNetGetTask<PersonalNumberListPostRequest, PersonalNumberListPostResponse> {

    public final PersonalNumberList.PersonalNumber personalNumber;

    public PersonalNumberListPostTask(MCareActivity mCareActivity, PersonalNumberList.PersonalNumber personalNumber, @Nullable ServiceNumber serviceNumber) {
        super(mCareActivity);
        this.personalNumber = personalNumber;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public PersonalNumberListPostRequest createRequest() {
        // Only personalNumber goes into the request. serviceNumber is used solely as the cache
        // scope in onPostExecute.
        return new PersonalNumberListPostRequest(personalNumber);
    }

    @Override
    public void onPostExecute(PersonalNumberListPostResponse result) {
        super.onPostExecute(result);

        // A null response fires no listener from this method. response.getData() is forwarded even
        // when it is null.
        if (response != null) {
            handleDataResponse(DataCache.CacheKey.ONPERSONALNUMBERLISTPOST, response.getData(), serviceNumber);
        }

    }

}
