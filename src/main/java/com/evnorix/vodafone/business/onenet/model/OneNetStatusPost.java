/*
 * Base for post bodies holding a query interval and a sales transaction id, plus a tracking object
 * kept outside serialization.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.common.legacy.model.MCareData;

public abstract class OneNetStatusPost extends MCareData {
    public Integer queryIntervalSeconds;

    public String salesTransactionId;

    /**
     * Transient, so Java serialization and Moshi's reflective adapter both skip it.
     */
    public transient OneNetOmniture omniture;

    public OneNetOmniture getOmniture() {
        return omniture;
    }

    public void setOmniture(@Nullable OneNetOmniture pOmniture) {
        omniture = pOmniture;
    }
}
