/*
 * POST session request to submitProductOrder. Its body is a RequestData holding subId and a list
 * of product changes, and getRequestData returns that same object every time.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.common.legacy.model.ProductChange;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

import java.util.List;

public class SubmitProductOrderRequest extends SessionRequest {

	public RequestData requestData;

	public SubmitProductOrderRequest(RequestData requestData, @Nullable ServiceNumber serviceNumber) {
		super("submitProductOrder");
		this.requestData = requestData;
		isPOST = true;
		setMsisdn(serviceNumber);
	}

	@Override
	public Object getRequestData()
	{
		return requestData;
	}

	/**
	 * Holds the order body. The list reference is stored as given, so any later change to that
	 * list also shows in the request.
	 */
	public static class RequestData {

		public String subId;
		public List<ProductChange> productChanges;

		public RequestData(String subId, List<ProductChange> productChanges) {
			this.subId = subId;
			this.productChanges = productChanges;
		}
	}
}
