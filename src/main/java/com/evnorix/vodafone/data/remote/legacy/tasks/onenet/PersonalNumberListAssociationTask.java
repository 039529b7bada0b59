/*
 * Submits a changed absence reason together with a list of personal numbers, then records the
 * outcome. onPostExecute requires both the inherited success flag and a non-null response. It then
 * stores the same OneNetStatusPost in the cache under two keys, ONPERSONALNUMBERLISTASSOCIATION
 * and ONABSENCEREASONPOST, and only after that fires the success listener. Any other outcome fires
 * the failure listener.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks.onenet;

import androidx.annotation.Nullable;

import app.mcare.core.data.local.cache.DataCache;

import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGet;
import com.evnorix.vodafone.business.onenet.model.OneNetStatusPost;
import com.evnorix.vodafone.business.onenet.model.PersonalNumberList;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.PersonalNumberListAssociationRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.onenet.PersonalNumberListAssociationResponse;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import java.util.List;

public class PersonalNumberListAssociationTask extends BaseOneNetGetTask<PersonalNumberListAssociationRequest, PersonalNumberListAssociationResponse> {

    public AbsenceReasonGet changed;
    /**
     * The reference is final, but the constructor keeps the caller's list without copying it, so
     * edits the caller makes before createRequest runs reach the request.
     */
    public final List<PersonalNumberList.PersonalNumber> personalNumberList;

    public PersonalNumberListAssociationTask(MCareActivity mCareActivity, AbsenceReasonGet changed, List<PersonalNumberList.PersonalNumber> personalNumberList, @Nullable ServiceNumber serviceNumber) {
        super(mCareActivity);
        this.changed = changed;
        this.personalNumberList = personalNumberList;
        this.serviceNumber = serviceNumber;
    }

    @Override
    public PersonalNumberListAssociationRequest createRequest() {
        return new PersonalNumberListAssociationRequest(changed, personalNumberList, serviceNumber);
    }

    @Override
    public void onPostExecute(PersonalNumberListAssociationResponse result) {
        super.onPostExecute(result);

        // Unlike the sibling tasks, this also checks success, so a non-null response while success
        // is false still goes to the failure listener.
        if (success && response != null) {
            OneNetStatusPost data = response.getData();
            // Both stores happen before triggerSuccessListener, so listeners can read either cache
            // entry as soon as they are notified.
            DataCache.CacheKey.ONPERSONALNUMBERLISTASSOCIATION.store(cache, data, serviceNumber);
            DataCache.CacheKey.ONABSENCEREASONPOST.store(cache, data, serviceNumber);
            triggerSuccessListener();
        } else {
            triggerFailureListener();
        }
    }

}
