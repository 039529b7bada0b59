/*
 * Pauses for queryIntervalSeconds on the background thread and then fires the success listener.
 * This lets it sit among the other tasks as a timed step without sending any request.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class QueryDelayTask extends BaseOneNetGetTask<MCareRequest, MCareResponse> {
    public final int queryIntervalSeconds;

    public QueryDelayTask(MCareActivity baseActivity, int queryIntervalSeconds, @Nullable ServiceNumber serviceNumber) {
        super(baseActivity);
        this.queryIntervalSeconds = queryIntervalSeconds;
        this.serviceNumber = serviceNumber;
    }


    @Override
    public MCareRequest createRequest() {
        // No request is built. The doInBackground override below does not use this method.
        return null;
    }

    @Override
    public MCareResponse doInBackground(Void... params) {
        try {
            // Seconds are converted to milliseconds: for example, 3 becomes 3000. An interrupt
            // ends the wait early and still falls through to return null.
            Thread.sleep(queryIntervalSeconds * 1000);
        } catch (InterruptedException e) {

        }

        return null;    // only waits, no server call
    }

    @Override
    public void onPostExecute(MCareResponse result) {
        // super.onPostExecute is not called. Success is reported whether or not the full sleep
        // completed.
        triggerSuccessListener();
    }
}
