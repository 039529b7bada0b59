/*
 * Builds a POST for the gcliStatus endpoint from a GcliStatusGet. The constructor copies status,
 * productInstanceSettingId and groupId into a RequestData object, which getRequestData returns.
 * When a status is present, it also records an activate or deactivate entry on the inherited
 * oneNetOmniture.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.model.GcliStatusGet;
import com.evnorix.vodafone.business.onenet.model.OneNetOmniture;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;

public class GcliStatusPostRequest extends OneNetPostRequest {

    public RequestData requestData;

    public GcliStatusPostRequest(GcliStatusGet data,
                                 @Nullable ServiceNumber serviceNumber) {
        super("gcliStatus");
        isPOST = true;

        // This must come after super, because super creates oneNetOmniture. A null data argument
        // throws here when RequestData reads its fields.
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
        public Boolean status;
        public String productInstanceSettingId;
        public String groupId;

        public RequestData(GcliStatusGet data, OneNetOmniture oneNetOmniture) {
            this.status = data.status;
            this.productInstanceSettingId = data.productInstanceSettingId;
            this.groupId = data.groupId;

            // A null status leaves oneNetOmniture unchanged; a true or false status is passed with
            // the label GCLI.
            if (status != null)
                oneNetOmniture.addActivateOrDeactive(status, "GCLI");
        }
    }
}
