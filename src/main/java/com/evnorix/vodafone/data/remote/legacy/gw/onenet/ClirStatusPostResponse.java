/*
 * Response whose JSON body is parsed into ClirStatusPost and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.ClirStatusPost;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class ClirStatusPostResponse extends MCareDataResponse<ClirStatusPost>
{
	@Override
	public Class<ClirStatusPost> getDataClass()
	{
		return ClirStatusPost.class;
	}
}
