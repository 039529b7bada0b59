/*
 * Holds a nullable welcome status, a group id and the inherited productInstanceSettingId, and
 * equals and hashCode use all three. getChanged compares this object with a newer state. It
 * returns null when they match, and otherwise returns an object with this object's id and group
 * and only the status that differs.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;

public class WelcomeStatusGet extends OneNetStatusGet implements OneNetDelegate.Changeable<WelcomeStatusGet> {

    public Boolean status;
    public String groupId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || WelcomeStatusGet.class != o.getClass()) return false;

        WelcomeStatusGet that = (WelcomeStatusGet) o;

        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (productInstanceSettingId != null ? !productInstanceSettingId.equals(that.productInstanceSettingId) : that.productInstanceSettingId != null)
            return false;
        return groupId != null ? groupId.equals(that.groupId) : that.groupId == null;
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        return result;
    }

    @Override
    public WelcomeStatusGet getChanged(WelcomeStatusGet newObject) {
        if (equals(newObject)) {
            return null;
        }
        WelcomeStatusGet changed = new WelcomeStatusGet();
        // The result always keeps this object's id and group, even when newObject's differ, so
        // only the status reflects the newer state.
        changed.productInstanceSettingId = this.productInstanceSettingId;
        changed.groupId = this.groupId;
        // Example: this null and new true gives changed.status true; if only groupId differs, the
        // status stays null.
        if (status != null ? !status.equals(newObject.status) : newObject.status != null) changed.status = newObject.status;
        return changed;
    }

    /**
     * Any CloneNotSupportedException from clone turns into a null result.
     */
    @Override
    public WelcomeStatusGet getClone() {
        try {
            return (WelcomeStatusGet) this.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
