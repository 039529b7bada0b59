/*
 * Binds the response payload type to WelcomeStatusGet and returns that class object at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.WelcomeStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class WelcomeStatusGetResponse extends MCareDataResponse<WelcomeStatusGet> {
    @Override
    public Class<WelcomeStatusGet> getDataClass() {
        return WelcomeStatusGet.class;
    }
}
