/*
 * Response whose JSON body is parsed into CallForwardPost and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.CallForwardPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class CallForwardPostResponse extends MCareDataResponse<CallForwardPost>
{
	@Override
	public Class<CallForwardPost> getDataClass() {
		return CallForwardPost.class;
	}
}
