/*
 * Session request that calls checkOrderFeasibility for one service number and adds no body or
 * extra URL segments.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class CheckOrderFeasibilityRequest extends SessionRequest {

	public CheckOrderFeasibilityRequest(ServiceNumber serviceNumber) {
		super("checkOrderFeasibility");
		setMsisdn(serviceNumber);
	}

}
