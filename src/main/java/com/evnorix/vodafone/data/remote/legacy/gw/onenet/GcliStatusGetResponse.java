/*
 * Binds the response payload type to GcliStatusGet and returns that class object, which generic
 * type erasure would otherwise hide at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.GcliStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class GcliStatusGetResponse extends MCareDataResponse<GcliStatusGet> {
    @Override
    public Class<GcliStatusGet> getDataClass() {
        return GcliStatusGet.class;
    }
}
