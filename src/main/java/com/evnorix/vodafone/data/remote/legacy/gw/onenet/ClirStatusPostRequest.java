/*
 * POST request to clirStatus that sends productInstanceSettingId and status from a ClirStatusGet,
 * keyed by serviceNumber. Building the body in the constructor also adds a CLIR
 * activate-or-deactivate entry to the inherited oneNetOmniture.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.model.ClirStatusGet;
import com.evnorix.vodafone.business.onenet.model.OneNetOmniture;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;

public class ClirStatusPostRequest extends OneNetPostRequest {

	public RequestData requestData;

	public ClirStatusPostRequest(ClirStatusGet dataGet, @Nullable ServiceNumber serviceNumber) {
		super("clirStatus");
		isPOST = true;
		requestData = new RequestData(dataGet, oneNetOmniture);
		setMsisdn(serviceNumber);
	}

	@Override
	public Object getRequestData() {
		return requestData;
	}

	public static class RequestData {
		public String productInstanceSettingId;
		public Boolean status;

		public RequestData(ClirStatusGet dataGet, OneNetOmniture oneNetOmniture)
		{
			productInstanceSettingId = dataGet.productInstanceSettingId;
			status = dataGet.status;
			// When status is null the field stays null in the body and no tracking entry is
			// recorded.
			if (status != null) {
				oneNetOmniture.addActivateOrDeactive(status, "CLIR");
			}
		}
	}

	@NonNull
	@Override
	public String getMsisdnKey()
	{
		return "serviceNumber";
	}
}
