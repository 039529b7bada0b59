/*
 * Binds the response payload type to SalesTransactionList and returns that class object, which
 * generic type erasure would otherwise hide at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.SalesTransactionList;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class SalesTransactionListResponse extends MCareDataResponse<SalesTransactionList> {
    @Override
    public Class<SalesTransactionList> getDataClass() {
        return SalesTransactionList.class;
    }
}
