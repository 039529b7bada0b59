/*
 * Binds the response payload type to WaitingStatusGet and returns that class object at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.WaitingStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class WaitingStatusGetResponse extends MCareDataResponse<WaitingStatusGet> {
    @Override
    public Class<WaitingStatusGet> getDataClass() {
        return WaitingStatusGet.class;
    }
}
