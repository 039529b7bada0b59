/*
 * Binds the response payload type to PersonalNumberListPost and returns that class object, which
 * generic type erasure would otherwise hide at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberListPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class PersonalNumberListPostResponse extends MCareDataResponse<PersonalNumberListPost> {
    @Override
    public Class<PersonalNumberListPost> getDataClass() {
        return PersonalNumberListPost.class;
    }
}
