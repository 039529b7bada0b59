/*
 * Fetches the absence reason settings, fills in defaults for missing fields, caches the result for
 * the service number and notifies listeners. Any non-success, including a 204, goes to the failure
 * listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet;
import com.evnorix.vodafone.common.utils.DateUtils;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.AbsenceReasonGetRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.AbsenceReasonGetResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import java.util.ArrayList;

import app.mcare.core.data.local.cache.DataCache;

public class AbsenceReasonGetTask extends BaseOneNetGetTask<AbsenceReasonGetRequest, AbsenceReasonGetResponse> {

    public AbsenceReasonGetTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public AbsenceReasonGetRequest createRequest() {
        return new AbsenceReasonGetRequest(serviceNumber);
    }

    @Override
    public void onPostExecute(AbsenceReasonGetResponse response) {
        super.onPostExecute(response);

        if (success && this.response != null) {
            AbsenceReasonGet data = this.response.getData();

            // An absent exception list is replaced by an empty one, so the data stored below never
            // holds null there.
            if (data.exceptionLists == null) {
                data.exceptionLists = new ArrayList<>();
            }
            // check field endDate. In case it is empty we should use local date
            if (data.endDate == null) {
                // isLocalDate marks that endDate came from the device clock rather than from the
                // server.
                data.isLocalDate = true;
                data.endDate = DateUtils.INSTANCE.getCurrentTime();
            }
            DataCache.CacheKey.ONABSENCEREASONGET.store(this.cache, data, serviceNumber);

            triggerSuccessListener();
        } else {
            triggerFailureListener();
        }
    }
}
