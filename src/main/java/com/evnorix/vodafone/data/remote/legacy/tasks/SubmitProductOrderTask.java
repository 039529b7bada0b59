/*
 * Submits product changes for a subscriber as one order request and reports the outcome to
 * listeners, with its own error text for status 412.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.business.common.legacy.model.ProductChange;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.message.SubmitProductOrderRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.message.SubmitProductOrderResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import java.util.List;

public class SubmitProductOrderTask extends MCareAsyncCommTask<SubmitProductOrderRequest, SubmitProductOrderResponse> {

    /**
     * createRequest reads these fields each time it is called, so the values present at that
     * moment are the ones sent.
     */
    public String subscriberId;
    public List<ProductChange> productChanges;

    public SubmitProductOrderTask(MCareActivity activity, String subscriberId, List<ProductChange> productChanges, @Nullable ServiceNumber serviceNumber) {
        super(activity);

        this.subscriberId = subscriberId;
        this.productChanges = productChanges;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public void showDialogOnFailure() {

        // A 412 shows a fixed not-available message, ahead of any error message the response
        // carries; other cases use the base rules, which have no text for 412.
        if (this.response != null && this.response.getStatus() == 412) {
            showErrorDialog(R.string.boost_dialog_msg_not_available);
        } else {
            super.showDialogOnFailure();
        }
    }

    @Override
    public SubmitProductOrderRequest createRequest() {
        SubmitProductOrderRequest.RequestData mdata = new SubmitProductOrderRequest.RequestData(subscriberId, productChanges);
        return new SubmitProductOrderRequest(mdata, serviceNumber);
    }

    @Override
    public void onPostExecute(SubmitProductOrderResponse response) {
        super.onPostExecute(response);
        // Nothing is cached; either a success or an outdated-cache fallback fires the success
        // listener.
        if (success || successWithOutdated) {
            triggerSuccessListener();
        } else {
            triggerFailureListener();
        }
    }
}
