/*
 * Fetches the personal number list for the service number held by the base class. After the base
 * class processes the result, it passes the returned data to handleDataResponse under the
 * ONPERSONALNUMBERLISTGET key.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.data.remote.legacy.gw.onenet.PersonalNumberListGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.PersonalNumberListGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class PersonalNumberListGetTask extends BaseOneNetGetTask<PersonalNumberListGetRequest, PersonalNumberListGetResponse> {

    public PersonalNumberListGetTask(MCareActivity mCareActivity) {
        super(mCareActivity);
    }

    @Override
    public PersonalNumberListGetRequest createRequest() {
        // serviceNumber is never assigned in this class, so the request uses whatever the base
        // class holds when createRequest runs.
        return new PersonalNumberListGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(PersonalNumberListGetResponse result) {
        super.onPostExecute(result);

        // A null response fires no listener from this method. Null data is still forwarded.
        if (response != null) {
            handleDataResponse(DataCache.CacheKey.ONPERSONALNUMBERLISTGET, response.getData(), serviceNumber);
        }

    }

}
