/*
 * POST request to callBarringStatus that copies the five barring flags and
 * productInstanceSettingId from a CallBarringGet into a RequestData body, with the service number
 * keyed as serviceNumber. Building that body also records entries on the oneNetOmniture field
 * inherited from OneNetPostRequest, one activate-or-deactivate entry for each non-null flag.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;

import com.evnorix.vodafone.business.onenet.model.CallBarringGet;
import com.evnorix.vodafone.business.onenet.model.OneNetOmniture;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;

public class CallBarringPostRequest extends OneNetPostRequest {

	public RequestData requestData;

	public CallBarringPostRequest(CallBarringGet dataGet, ServiceNumber serviceNumber) {
		super("callBarringStatus");
		isPOST = true;
		setMsisdn(serviceNumber);
		// The body is built once, in the constructor, so tracking entries are added once per
		// request object. This relies on oneNetOmniture being set by the time super returns.
		requestData = new RequestData(dataGet, oneNetOmniture);
	}

	@Override
	public Object getRequestData() {
		return requestData;
	}

	public static class RequestData {
		public String productInstanceSettingId;
		public Boolean outgoingCalls;
		public Boolean outgoingInternationalCalls;
		public Boolean outgoingInternationalCallsInRoaming;
		public Boolean incomingCalls;
		public Boolean incomingRoamingCalls;

		public RequestData(CallBarringGet dataGet, OneNetOmniture oneNetOmniture) {
			outgoingCalls = dataGet.outgoingCalls;
			outgoingInternationalCalls = dataGet.outgoingInternationalCalls;
			outgoingInternationalCallsInRoaming = dataGet.outgoingInternationalCallsInRoaming;
			incomingCalls = dataGet.incomingCalls;
			incomingRoamingCalls = dataGet.incomingRoamingCalls;
			productInstanceSettingId = dataGet.productInstanceSettingId;

			// If outgoingCalls is true, incomingCalls is false and the rest are null, two entries
			// are added: Call Barring Outgoing Calls and Call Barring Incoming Calls. Null flags
			// add nothing.
			if (outgoingCalls != null) {
				oneNetOmniture.addActivateOrDeactive(outgoingCalls, "Call Barring Outgoing Calls");
			}
			if (outgoingInternationalCalls != null) {
				oneNetOmniture.addActivateOrDeactive(outgoingInternationalCalls, "Call Barring Outgoing International Calls");
			}
			if (outgoingInternationalCallsInRoaming != null) {
				oneNetOmniture.addActivateOrDeactive(outgoingInternationalCallsInRoaming, "Call Barring Outgoing International Calls In Roaming");
			}
			if (incomingCalls != null) {
				oneNetOmniture.addActivateOrDeactive(incomingCalls, "Call Barring Incoming Calls");
			}
			if (incomingRoamingCalls != null) {
				oneNetOmniture.addActivateOrDeactive(incomingRoamingCalls, "Call Barring Incoming Roaming Calls");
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
