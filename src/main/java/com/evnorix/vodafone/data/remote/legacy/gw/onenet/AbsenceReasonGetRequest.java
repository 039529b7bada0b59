/*
 * GET session request to getAbsenceReasonStatus. It overrides getMsisdnKey so the key given for
 * the service number is serviceNumber.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class AbsenceReasonGetRequest extends SessionRequest {

	public AbsenceReasonGetRequest(@Nullable ServiceNumber serviceNumber) {
		super("getAbsenceReasonStatus");
		isPOST = false;
		setMsisdn(serviceNumber);
	}

	@NonNull
	@Override
	public String getMsisdnKey()
	{
		return "serviceNumber";
	}
}
