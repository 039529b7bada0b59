/*
 * Binds the response payload type to WaitingStatusPost and returns that class object at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.WaitingStatusPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class WaitingStatusPostResponse extends MCareDataResponse<WaitingStatusPost> {
    @Override
    public Class<WaitingStatusPost> getDataClass() {
        return WaitingStatusPost.class;
    }
}
