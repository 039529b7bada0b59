/*
 * Names a gateway method and builds its URL by appending that name to the given prefix, so prefix
 * P with method activeProducts gives P followed by activeProducts.
 */
package com.evnorix.vodafone.data.remote.legacy.gw;

import com.evnorix.vodafone.MCareApplication;

import lib.mobile.core.data.remote.legacy.gw.Request;

import app.binding.framework.network.util.HeaderUtils;

public class MCareRequest extends Request
{
	public String request;
	public String suffix;

	public MCareRequest(String request)
	{
		this.request = request;
	}

	public String getMethod()
	{
		return request;
	}

	@Override
	public String getUrl(String urlPrefix)
	{
		return urlPrefix + request;
	}

	@Override
	public void setHeaders()
	{
		super.setHeaders();

		MCareApplication app = MCareApplication.getInstance();
		addHeader("Pragma", HeaderUtils.getPragma(app));
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
