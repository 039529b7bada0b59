/*
 * Holds one Boolean status for a product instance setting, with diffing and shallow cloning
 * through the Changeable contract. getChanged returns null when both objects are equal. Otherwise
 * it returns a new object that carries this object's id and pNew's status.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;

import com.google.common.base.Objects;

public class ClirStatusGet extends OneNetStatusGet implements OneNetDelegate.Changeable<ClirStatusGet> {
    /**
     * May be null; equals and hashCode treat null as a distinct value.
     */
    public Boolean status;

    @Nullable
    @Override
    public ClirStatusGet getChanged(@Nullable final ClirStatusGet pNew) {
        if (equals(pNew)) {
            return null;
        }
        final ClirStatusGet result = new ClirStatusGet();
        result.productInstanceSettingId = productInstanceSettingId;

        // Status is copied even when only the id differed, so pNew must be non-null.
        result.status = pNew.status;
        return result;
    }

    @Nullable
    @Override
    public ClirStatusGet getClone() {
        try {
            return (ClirStatusGet) this.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || ClirStatusGet.class != obj.getClass())
            return false;

        ClirStatusGet someObject = (ClirStatusGet) obj;
        // Guava's Objects.equal handles nulls on either side.
        return Objects.equal(status, someObject.status) && Objects.equal(productInstanceSettingId, someObject.productInstanceSettingId);
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0);
        return result;
    }
}
