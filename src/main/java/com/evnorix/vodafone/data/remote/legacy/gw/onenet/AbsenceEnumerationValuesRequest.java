/*
 * GET session request to enumerationValues that asks for two named value lists in one path
 * segment. It reports through containsMsisdn that it carries no service number.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class AbsenceEnumerationValuesRequest extends SessionRequest {

	public AbsenceEnumerationValuesRequest(@Nullable ServiceNumber serviceNumber) {
		super("enumerationValues");
		isPOST = false;
		setMsisdn(serviceNumber);
	}

	@Override
	public @NonNull String getUrl(@NonNull String urlPrefix) {
		StringBuilder sb = new StringBuilder(super.getUrl(urlPrefix));
		// The two names are comma-separated in a single segment after /name/.
		sb.append("/name/absenceReasonType,absenceReasonDefaultAction");
		return sb.toString();
	}

	@Override
	public boolean containsMsisdn()
	{
		// This returns false even though the constructor still calls setMsisdn.
		return false;
	}
}
