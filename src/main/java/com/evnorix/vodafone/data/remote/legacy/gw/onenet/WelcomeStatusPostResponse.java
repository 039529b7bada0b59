/*
 * Binds the response payload type to WelcomeStatusPost and returns that class object at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.WelcomeStatusPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class WelcomeStatusPostResponse extends MCareDataResponse<WelcomeStatusPost> {
    @Override
    public Class<WelcomeStatusPost> getDataClass() {
        return WelcomeStatusPost.class;
    }
}
