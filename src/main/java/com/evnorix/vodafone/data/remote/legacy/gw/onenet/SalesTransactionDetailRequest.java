/*
 * Builds a GET for salesTransactionStatus that puts the transaction id in the URL path instead of
 * a body, and passes the optional service number to setMsisdn.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;

public class SalesTransactionDetailRequest extends SessionRequest {

    public final String salesTransactionId;

    public SalesTransactionDetailRequest(String salesTransactionId,
                                         @Nullable ServiceNumber serviceNumber) {
        super("salesTransactionStatus");
        isPOST = false;
        this.salesTransactionId = salesTransactionId;
        setMsisdn(serviceNumber);
    }

    @NonNull
    @Override
    public String getUrl(@NonNull String baseUrl) {
        // Appends the id after the base result, so an id of 42 adds /salesTransactionId/42; a null
        // id is appended as the text null.
        return super.getUrl(baseUrl) + "/salesTransactionId/" + salesTransactionId;
    }

    @NonNull
    @Override
    public String getMsisdnKey() {
        return "serviceNumber";
    }

}
