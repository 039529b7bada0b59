/*
 * Builds a POST for setPersonalNumberListAssociation. It keeps the caller's AbsenceReasonGet and
 * list as given and builds a RequestData snapshot, which getRequestData returns. The snapshot
 * carries only the productInstanceSettingId of the AbsenceReasonGet and, for each list entry, a
 * new PersonalNumber holding just that entry's name and action.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet;
import com.evnorix.vodafone.business.onenet.model.PersonalNumberList;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

import java.util.ArrayList;
import java.util.List;

public class PersonalNumberListAssociationRequest extends SessionRequest {

    public final AbsenceReasonGet changed;
    /**
     * This is the same list object the caller passed, so later changes to it show here but not in
     * reguestData, which holds copies.
     */
    public final List<PersonalNumberList.PersonalNumber> personalNumberList;

    public RequestData reguestData;

    public PersonalNumberListAssociationRequest(AbsenceReasonGet changed,
                                                List<PersonalNumberList.PersonalNumber> personalNumberList,
                                                @Nullable ServiceNumber serviceNumber) {
        super("setPersonalNumberListAssociation");
        isPOST = true;

        this.changed = changed;
        this.personalNumberList = personalNumberList;
        setMsisdn(serviceNumber);

        reguestData = new RequestData(changed, personalNumberList);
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

        public String productInstanceSettingId;
        public List<PersonalNumberList.PersonalNumber> personalNumberLists;

        public RequestData(AbsenceReasonGet data, List<PersonalNumberList.PersonalNumber> personalNumbers) {
            // The list is sized to the input; an empty input gives an empty list, and a null input
            // throws at size().
            personalNumberLists = new ArrayList<>(personalNumbers.size());

            productInstanceSettingId = data.productInstanceSettingId;

            for (PersonalNumberList.PersonalNumber pln : personalNumbers) {
                // Only name and action are copied into each new object, and every other field
                // keeps the default of a new PersonalNumber. Two input entries give two copies in
                // the same order.
                PersonalNumberList.PersonalNumber p = new PersonalNumberList.PersonalNumber();
                p.name = pln.name;
                p.action = pln.action;
                personalNumberLists.add(p);
            }
        }
    }
}
