/*
 * Binds the response payload type to PersonalNumberList and returns that class object at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberList;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class PersonalNumberListGetResponse extends MCareDataResponse<PersonalNumberList> {
    @Override
    public Class<PersonalNumberList> getDataClass() {
        return PersonalNumberList.class;
    }
}
