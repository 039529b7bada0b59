/*
 * Response whose JSON body is parsed into OrderFeasibility and then read back through getData once
 * content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import com.evnorix.vodafone.business.common.legacy.model.OrderFeasibility;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class CheckOrderFeasibilityResponse extends MCareDataResponse<OrderFeasibility>
{
	@Override
	public Class<OrderFeasibility> getDataClass() {
		return OrderFeasibility.class;
	}
}
