/*
 * Session request that calls activeProducts for one service number and sets no request body or
 * isPOST flag of its own.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class ActiveProductsRequest extends SessionRequest {

	public ActiveProductsRequest(ServiceNumber serviceNumber) {
		super("activeProducts");
		setMsisdn(serviceNumber);
	}

}
