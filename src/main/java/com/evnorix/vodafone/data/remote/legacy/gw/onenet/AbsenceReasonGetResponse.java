/*
 * Response whose JSON body is parsed into AbsenceReasonGetHack and then read back through getData
 * once content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.AbsenceReasonGetHack;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class AbsenceReasonGetResponse extends MCareDataResponse<AbsenceReasonGetHack>
{
	@Override
	public Class<AbsenceReasonGetHack> getDataClass() {
		return AbsenceReasonGetHack.class;
	}
}
