/*
 * Builds a POST for welcomeStatus, the same endpoint name the GET uses. It copies
 * productInstanceSettingId, status and groupId from a WelcomeStatusGet into the RequestData that
 * getRequestData returns, and logs an activate or deactivate entry on oneNetOmniture when a status
 * is set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.model.OneNetOmniture;
import com.evnorix.vodafone.business.onenet.model.WelcomeStatusGet;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;

public class WelcomeStatusPostRequest extends OneNetPostRequest {

    public RequestData requestData;

    public WelcomeStatusPostRequest(WelcomeStatusGet data,
                               @Nullable ServiceNumber serviceNumber) {
        super("welcomeStatus");
        isPOST = true;

        // This must follow super, which creates the oneNetOmniture passed here. A null data
        // argument throws inside RequestData.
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
        public String groupId;

        public RequestData(WelcomeStatusGet data, OneNetOmniture oneNetOmniture) {
            this.productInstanceSettingId = data.productInstanceSettingId;
            this.status = data.status;
            this.groupId = data.groupId;

            // A null status records nothing; true or false is passed with the label ONW.
            if (status != null)
                oneNetOmniture.addActivateOrDeactive(status, "ONW");
        }
    }
}
