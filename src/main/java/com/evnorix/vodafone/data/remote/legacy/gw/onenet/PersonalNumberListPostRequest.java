/*
 * Builds a POST for setPersonalNumberList from one PersonalNumber. It copies the entry's name and
 * id as they are and passes its voice numbers through Msisdn.parseMsisdns, storing all three in
 * the RequestData that getRequestData returns.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;

import com.evnorix.vodafone.business.onenet.model.PersonalNumberList;
import com.evnorix.vodafone.common.utils.Msisdn;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

import java.util.ArrayList;
import java.util.List;

public class PersonalNumberListPostRequest extends SessionRequest {

    public RequestData reguestData;

    public PersonalNumberListPostRequest(PersonalNumberList.PersonalNumber data) {
        super("setPersonalNumberList");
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

        public String name;
        /**
         * The empty list only lasts until the constructor body runs; there it is replaced by
         * whatever Msisdn.parseMsisdns returns for the entry's voiceNumbers.
         */
        public List<String> voiceNumbers = new ArrayList<>();
        public String personalNumberListId;

        public RequestData(PersonalNumberList.PersonalNumber data) {
            name = data.name;
            voiceNumbers = Msisdn.parseMsisdns(data.voiceNumbers, true);
            personalNumberListId = data.personalNumberListId;
        }
    }
}
