/*
 * Response whose JSON body is parsed into AbsenceReasonPost and then read back through getData
 * once content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.AbsenceReasonPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class AbsenceReasonPostResponse extends MCareDataResponse<AbsenceReasonPost>
{
	@Override
	public Class<AbsenceReasonPost> getDataClass() {
		return AbsenceReasonPost.class;
	}
}
