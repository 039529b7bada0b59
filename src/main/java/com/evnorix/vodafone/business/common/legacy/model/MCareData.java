/*
 * Shared serializable base for models, holding update timestamp, cache validity and update date
 * fields.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import java.io.Serializable;
import java.util.Date;

public abstract class MCareData implements Serializable {
    public long updateTimestamp;
    public int cacheValidity;
    public Date updateDate;
}
