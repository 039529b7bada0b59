/*
 * Response whose JSON body is parsed into ClirStatusGet and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.ClirStatusGet;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class ClirStatusGetResponse extends MCareDataResponse<ClirStatusGet>
{
	@Override
	public Class<ClirStatusGet> getDataClass()
	{
		return ClirStatusGet.class;
	}
}
