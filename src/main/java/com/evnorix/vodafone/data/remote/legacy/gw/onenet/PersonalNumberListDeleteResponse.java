/*
 * Binds the response payload type to PersonalNumberListDelete and returns that class object, which
 * generic type erasure would otherwise hide at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberListDelete;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class PersonalNumberListDeleteResponse extends MCareDataResponse<PersonalNumberListDelete> {
    @Override
    public Class<PersonalNumberListDelete> getDataClass() {
        return PersonalNumberListDelete.class;
    }
}
