/*
 * Base for status snapshots: it holds the product instance setting id and makes clone public,
 * which subclasses use in getClone.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.common.legacy.model.MCareData;

@SuppressWarnings("RedundantSuppression")
public abstract class OneNetStatusGet extends MCareData implements Cloneable {
    @SuppressWarnings("RedundantSuppression")
    public String productInstanceSettingId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
