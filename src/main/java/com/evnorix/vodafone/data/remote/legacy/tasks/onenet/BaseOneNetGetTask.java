/*
 * Base for OneNet read tasks: a 204 response is not counted as success and, on failure, shows a
 * dedicated service-not-available message instead of the general status handling.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareResponse;
import com.evnorix.vodafone.data.remote.legacy.tasks.MCareAsyncCommTask;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public abstract class BaseOneNetGetTask<RequestType extends MCareRequest, ResponseType extends MCareResponse> extends MCareAsyncCommTask<RequestType, ResponseType> {

    public BaseOneNetGetTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public boolean isHttpNoContentSuccess() {
        return false;
    }

    @Override
    public void showDialogOnFailure() {
        // Reached for 204 because isHttpNoContentSuccess returns false above; other failures fall
        // back to the base rules.
        if (this.response != null && this.response.getStatus() == 204) {
            showErrorDialog(R.string.call_common_service_not_available_204);
        } else {
            super.showDialogOnFailure();
        }
    }
}
