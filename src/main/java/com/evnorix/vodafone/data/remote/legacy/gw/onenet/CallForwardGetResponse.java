/*
 * Response whose JSON body is parsed into CallForwardGet and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.CallForwardGet;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class CallForwardGetResponse extends MCareDataResponse<CallForwardGet>
{
	@Override
	public Class<CallForwardGet> getDataClass() {
		return CallForwardGet.class;
	}
}
