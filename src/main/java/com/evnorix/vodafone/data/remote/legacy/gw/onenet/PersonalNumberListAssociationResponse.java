/*
 * Binds the response payload type to PersonalNumberListPost, the same type
 * PersonalNumberListPostResponse uses, and returns that class object at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberListPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class PersonalNumberListAssociationResponse extends MCareDataResponse<PersonalNumberListPost> {
    @Override
    public Class<PersonalNumberListPost> getDataClass() {
        return PersonalNumberListPost.class;
    }
}
