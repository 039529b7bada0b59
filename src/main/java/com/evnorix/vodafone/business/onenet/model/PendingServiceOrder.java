/*
 * Holds a single flag telling whether a service order is still pending.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.common.legacy.model.MCareData;

public class PendingServiceOrder extends MCareData {
    public boolean isPending;
}
