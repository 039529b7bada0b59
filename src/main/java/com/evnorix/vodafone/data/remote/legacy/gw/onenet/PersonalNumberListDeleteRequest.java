/*
 * Builds a POST for deletePersonalNumberList whose request data carries only the
 * personalNumberListId of the given entry; getRequestData returns that RequestData object.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberList;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class PersonalNumberListDeleteRequest extends SessionRequest {

    public RequestData reguestData;

    public PersonalNumberListDeleteRequest(PersonalNumberList.PersonalNumber data) {
        super("deletePersonalNumberList");
        isPOST = true;

        reguestData = new RequestData(data);
    }

    @Override
    public Object getRequestData() {
        return reguestData;
    }

    @NonNull
    @Override
    public String getMsisdnKey() {
        return "serviceNumber";
    }

    public static class RequestData {

        public String personalNumberListId;

        public RequestData(PersonalNumberList.PersonalNumber data) {
            // The id is copied once, at construction, so later edits to the entry don't change the
            // request; a null entry throws here.
            this.personalNumberListId = data.personalNumberListId;
        }
    }
}
