/*
 * Binds the response payload type to GcliStatusPost and returns that class object, which generic
 * type erasure would otherwise hide at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.GcliStatusPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class GcliStatusPostResponse extends MCareDataResponse<GcliStatusPost> {
    @Override
    public Class<GcliStatusPost> getDataClass() {
        return GcliStatusPost.class;
    }
}
