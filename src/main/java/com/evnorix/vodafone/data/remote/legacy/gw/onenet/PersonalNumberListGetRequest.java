/*
 * Builds a GET for getPersonalNumberList: it clears isPOST, passes the optional service number to
 * setMsisdn, and overrides getMsisdnKey to return serviceNumber. It does not override
 * getRequestData, so it adds no body data of its own.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class PersonalNumberListGetRequest extends SessionRequest {

    public PersonalNumberListGetRequest(@Nullable ServiceNumber serviceNumber) {
        super("getPersonalNumberList");
        isPOST = false;
        setMsisdn(serviceNumber);
    }

    @NonNull
    @Override
    public String getMsisdnKey() {
        return "serviceNumber";
    }
}
