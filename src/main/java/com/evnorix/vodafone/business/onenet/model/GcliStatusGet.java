/*
 * Holds a Boolean status and a group id for a product instance setting, with diffing and shallow
 * cloning through the Changeable contract. getChanged returns null when both objects are equal.
 * Otherwise it returns a new object that always carries this object's id and groupId, and carries
 * pNew's status only when it differs.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;

import com.google.common.base.Objects;

public class GcliStatusGet extends OneNetStatusGet implements OneNetDelegate.Changeable<GcliStatusGet>{
    public Boolean status;
    public String groupId;

    @Nullable
    @Override
    public GcliStatusGet getChanged(@Nullable final GcliStatusGet pNew) {
        if (equals(pNew)) {
            return null;
        }
        final GcliStatusGet result = new GcliStatusGet();
        result.productInstanceSettingId = productInstanceSettingId;
        // groupId comes from this object, not from pNew.
        result.groupId = groupId;
        
        // When only the id or groupId differs, status stays null in the result.
        if (status != null ? !status.equals(pNew.status) : pNew.status != null) {
            result.status = pNew.status;
        }
        return result;
    }

    @Nullable
    @Override
    public GcliStatusGet getClone() {
        try {
            return (GcliStatusGet) this.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || GcliStatusGet.class != obj.getClass())
            return false;

        GcliStatusGet someObject = (GcliStatusGet) obj;
        // Compares status, id and groupId null-safely, and requires the exact class.
        return Objects.equal(status, someObject.status) &&
                (productInstanceSettingId != null
                        ? productInstanceSettingId.equals(someObject.productInstanceSettingId)
                        : someObject.productInstanceSettingId == null) &&
                (groupId != null ? groupId.equals(someObject.groupId) : someObject.groupId == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0);
        result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
        return result;
    }
}
