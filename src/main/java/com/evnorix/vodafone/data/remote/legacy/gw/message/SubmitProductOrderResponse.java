package com.evnorix.vodafone.data.remote.legacy.gw.message;

import com.evnorix.vodafone.data.remote.legacy.gw.MCareResponse;

/**
 * The body is ignored, but setContent still keeps originalContent for toString.
 */
public class SubmitProductOrderResponse extends MCareResponse
{
	@Override
	public void setJsonContent(String jsonContent) {
		//  We do not use the actual data for this request
	}
}
