/*
 * GET session request to clirStatus. It overrides getMsisdnKey so the key given for the service
 * number is serviceNumber.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class ClirStatusGetRequest extends SessionRequest {

	public ClirStatusGetRequest(@Nullable ServiceNumber serviceNumber) {
		super("clirStatus");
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
