/*
 * Session request to availableProducts that puts the payment type and the customer segment into
 * the URL path. The service number may be null.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class AvailableProductsRequest extends SessionRequest {

	public String paymentType;
	public String customerSegment;

	public AvailableProductsRequest(String paymentType, String customerSegment, @Nullable ServiceNumber serviceNumber) {
		super("availableProducts");
		this.paymentType = paymentType;
		this.customerSegment = customerSegment;
		setMsisdn(serviceNumber);
	}


	@Override
	public @NonNull String getUrl(@NonNull String urlPrefix) {
		// With paymentType "prepaid" and customerSegment "consumer", the parent URL gets
		// /sections/data,roaming/paymentType/prepaid/accountType/consumer appended. A null field
		// is appended as the text null.
		StringBuilder stringBuilder = new StringBuilder(super.getUrl(urlPrefix));
		stringBuilder.append( "/sections/data,roaming/paymentType/");
		stringBuilder.append(paymentType);
		stringBuilder.append("/accountType/");
		stringBuilder.append(customerSegment);
		return stringBuilder.toString();
	}
}
