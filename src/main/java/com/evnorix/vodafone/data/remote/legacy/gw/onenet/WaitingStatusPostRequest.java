/*
 * Builds a POST for callWaitingStatus, the same endpoint name the GET uses. It copies
 * productInstanceSettingId and status from a WaitingStatusGet into the RequestData that
 * getRequestData returns, and logs an activate or deactivate entry on oneNetOmniture when a status
 * is set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.model.OneNetOmniture;
import com.evnorix.vodafone.business.onenet.model.WaitingStatusGet;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;

public class WaitingStatusPostRequest extends OneNetPostRequest {

    public RequestData requestData;

    public WaitingStatusPostRequest(WaitingStatusGet data,
                               @Nullable ServiceNumber serviceNumber) {
        super("callWaitingStatus");
        isPOST = true;

        // This runs after super, which has already created oneNetOmniture. A null data argument
        // throws inside RequestData.
        requestData = new RequestData(data, oneNetOmniture);

        setMsisdn(serviceNumber);
    }

    @Override
    public Object getRequestData() {
        return requestData;
    }

    @NonNull
    @Override
    public String getMsisdnKey() {
        return "serviceNumber";
    }

    public static class RequestData {
        public String productInstanceSettingId;
        public Boolean status;

        public RequestData(WaitingStatusGet data, OneNetOmniture oneNetOmniture) {
            this.productInstanceSettingId = data.productInstanceSettingId;
            this.status = data.status;

            // A null status skips the analytics entry; otherwise the boolean is passed with the
            // label Call Waiting.
            if (status != null)
                oneNetOmniture.addActivateOrDeactive(status, "Call Waiting");
        }
    }
}
