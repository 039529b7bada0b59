/*
 * POST session request to checkPendingServiceOrder whose body carries the customer and billing
 * account numbers and a use-case code, with the service number keyed as serviceNumber. The
 * constructor keeps the raw values in final fields, and getRequestData builds a new RequestData
 * from them on each call.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.model.UseCaseCode;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class CheckPendingServiceOrderRequest extends SessionRequest {

	public final String customerAccountNumber;
	public final String billingAccountNumber;
	public final UseCaseCode code;

	public CheckPendingServiceOrderRequest(String customerAccountNumber, String billingAccountNumber,
										   UseCaseCode code, @Nullable ServiceNumber serviceNumber) {
		super("checkPendingServiceOrder");
		isPOST = true;
		this.customerAccountNumber = customerAccountNumber;
		this.billingAccountNumber = billingAccountNumber;
		this.code = code;
		setMsisdn(serviceNumber);
	}

	@Override
	public Object getRequestData()
	{
		return new RequestData(customerAccountNumber, billingAccountNumber, code);
	}

	public static class RequestData
	{
		public String useCaseCode;
		public String customerAccountNumber;
		public String billingAccountNumber;

		public RequestData(String customerAccountNumber, String billingAccountNumber, UseCaseCode useCaseCode)
		{
			this.customerAccountNumber = customerAccountNumber;
			this.billingAccountNumber = billingAccountNumber;
			// The code is sent as its toString text. A null code throws NullPointerException here,
			// when getRequestData runs, not at construction.
			this.useCaseCode = useCaseCode.toString();
		}
	}

	@NonNull
	@Override
	public String getMsisdnKey()
	{
		return "serviceNumber";
	}
}
