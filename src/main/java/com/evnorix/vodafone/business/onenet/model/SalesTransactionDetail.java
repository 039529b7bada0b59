/*
 * Carries a single transaction state, using the enum declared in SalesTransactionList.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.common.legacy.model.MCareData;

public class SalesTransactionDetail extends MCareData {
    public SalesTransactionList.TransactionRequestState status;
}
