/*
 * Response whose JSON body is parsed into CallBarringPost and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.CallBarringPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class CallBarringPostResponse extends MCareDataResponse<CallBarringPost>
{
	@Override
	public Class<CallBarringPost> getDataClass() {
		return CallBarringPost.class;
	}
}
