/*
 * Response whose JSON body is parsed into PendingServiceOrder and then read back through getData
 * once content has been set.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.PendingServiceOrder;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class CheckPendingServiceOrderResponse extends MCareDataResponse<PendingServiceOrder>
{
	@Override
	public Class<PendingServiceOrder> getDataClass()
	{
		return PendingServiceOrder.class;
	}
}
