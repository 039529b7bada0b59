/*
 * Response whose JSON body is parsed into CallBarringGet and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.CallBarringGet;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class CallBarringGetResponse extends MCareDataResponse<CallBarringGet>
{
	@Override
	public Class<CallBarringGet> getDataClass() {
		return CallBarringGet.class;
	}
}
