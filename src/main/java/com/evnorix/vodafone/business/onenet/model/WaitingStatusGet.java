/*
 * Holds a nullable waiting status together with the inherited productInstanceSettingId, and equals
 * and hashCode use both fields. getChanged compares this object with a newer state. It returns
 * null when they are equal, and otherwise returns an object with this object's id and only the
 * status that differs.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;

public class WaitingStatusGet extends OneNetStatusGet implements OneNetDelegate.Changeable<WaitingStatusGet> {

    public Boolean status;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WaitingStatusGet.class != o.getClass()) return false;

        WaitingStatusGet that = (WaitingStatusGet) o;

        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        return productInstanceSettingId != null ? productInstanceSettingId.equals(that.productInstanceSettingId) : that.productInstanceSettingId == null;
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0);
        return result;
    }

    @Override
    public WaitingStatusGet getChanged(WaitingStatusGet newObject) {
        if (equals(newObject)) {
            return null;
        }
        WaitingStatusGet changed = new WaitingStatusGet();
        changed.productInstanceSettingId = this.productInstanceSettingId;
        // The status is copied only if it differs. Example: this true and new false gives
        // changed.status false; if only the ids differ, the status stays null in the result.
        if (status != null ? !status.equals(newObject.status) : newObject.status != null) changed.status = newObject.status;
        return changed;


    }

    /**
     * Any CloneNotSupportedException from clone turns into a null result.
     */
    @Override
    public WaitingStatusGet getClone() {
        try {
            return (WaitingStatusGet) this.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
