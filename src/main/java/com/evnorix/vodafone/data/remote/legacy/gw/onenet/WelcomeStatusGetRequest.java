/*
 * Builds a GET for welcomeStatus: it clears isPOST, passes the optional service number to
 * setMsisdn, and returns serviceNumber from getMsisdnKey.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class WelcomeStatusGetRequest extends SessionRequest {

    public WelcomeStatusGetRequest(@Nullable ServiceNumber serviceNumber) {
        super("welcomeStatus");
        isPOST = false;
        setMsisdn(serviceNumber);
    }

    @NonNull
    @Override
    public String getMsisdnKey() {
        return "serviceNumber";
    }
}
