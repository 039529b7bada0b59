/*
 * Loads absence enumeration values for the service number and, through handleDataResponse, caches
 * them and reports success, or reports failure when the status was not a success.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.data.remote.legacy.gw.onenet.AbsenceEnumerationValuesRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.AbsenceEnumerationValuesResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import app.mcare.core.data.local.cache.DataCache;

public class AbsenceEnumerationValuesTask extends BaseOneNetGetTask<AbsenceEnumerationValuesRequest, AbsenceEnumerationValuesResponse> {

    public AbsenceEnumerationValuesTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public AbsenceEnumerationValuesRequest createRequest() {
        return new AbsenceEnumerationValuesRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(AbsenceEnumerationValuesResponse response) {
        super.onPostExecute(response);

        // A 204 is not a success in this family of tasks, so such a response reaches the failure
        // listener.
        if (this.response != null) {
            handleDataResponse(DataCache.CacheKey.ONABSENCEENUMERATIONVALUES, this.response.getData(), serviceNumber);
        }
    }
}
