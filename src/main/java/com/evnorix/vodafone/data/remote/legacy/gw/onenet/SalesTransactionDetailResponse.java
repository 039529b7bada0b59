/*
 * Binds the response payload type to SalesTransactionDetail and returns that class object, which
 * generic type erasure would otherwise hide at runtime.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet;

import com.evnorix.vodafone.business.onenet.model.SalesTransactionDetail;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareDataResponse;

public class SalesTransactionDetailResponse extends MCareDataResponse<SalesTransactionDetail> {
    @Override
    public Class<SalesTransactionDetail> getDataClass() {
        return SalesTransactionDetail.class;
    }
}
