/*
 * Holds the call-barring settings read back for one product setting and computes a sparse diff
 * against a newer reading. equals and hashCode cover all eight barring fields plus
 * productInstanceSettingId. getChanged returns null when equals finds the two objects identical.
 * Otherwise it returns a new object with the setting id and only the fields whose values differ.
 * getClone is a plain Object.clone, which needs no extra copying because every field is a Boolean
 * or String, with no list to duplicate.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;

import com.google.common.base.Objects;

public class CallBarringGet extends OneNetStatusGet implements OneNetDelegate.Changeable<CallBarringGet> {
    /**
     * Boolean wrappers allow null, which equals and hashCode handle, but getChanged calls equals
     * on each of this object's eight values, so all must be set before diffing.
     */
    public Boolean outgoingCalls;
    public Boolean outgoingInternationalCalls;
    public Boolean outgoingInternationalCallsInRoaming;

    public Boolean incomingCalls;
    public Boolean incomingRoamingCalls;

    public Boolean customerRequest;
    public String audiotextBarringProductPartNumber;
    public String internationalCallsBarringProductPartNumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a subclass instance never equals a CallBarringGet.
        if (o == null || CallBarringGet.class != o.getClass()) return false;

        CallBarringGet that = (CallBarringGet) o;

        if (!Objects.equal(outgoingCalls, that.outgoingCalls)) return false;
        if (!Objects.equal(outgoingInternationalCalls, that.outgoingInternationalCalls))
            return false;
        if (!Objects.equal(outgoingInternationalCallsInRoaming, that.outgoingInternationalCallsInRoaming))
            return false;
        if (!Objects.equal(incomingCalls, that.incomingCalls)) return false;
        if (!Objects.equal(incomingRoamingCalls, that.incomingRoamingCalls))
            return false;
        if (!Objects.equal(customerRequest, that.customerRequest)) return false;
        if (!Objects.equal(audiotextBarringProductPartNumber, that.audiotextBarringProductPartNumber)) return false;
        if (!Objects.equal(internationalCallsBarringProductPartNumber, that.internationalCallsBarringProductPartNumber))
            return false;
        return Objects.equal(productInstanceSettingId, that.productInstanceSettingId);
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals, with 0 for null and 31 as multiplier, so equal
        // objects hash alike.
        int result = outgoingCalls != null ? outgoingCalls.hashCode() : 0;
        result = 31 * result + (outgoingInternationalCalls != null ? outgoingInternationalCalls.hashCode() : 0);
        result = 31 * result + (outgoingInternationalCallsInRoaming != null ? outgoingInternationalCallsInRoaming.hashCode() : 0);
        result = 31 * result + (incomingCalls != null ? incomingCalls.hashCode() : 0);
        result = 31 * result + (incomingRoamingCalls != null ? incomingRoamingCalls.hashCode() : 0);
        result = 31 * result + (customerRequest != null ? customerRequest.hashCode() : 0);
        result = 31 * result + (audiotextBarringProductPartNumber != null ? audiotextBarringProductPartNumber.hashCode() : 0);
        result = 31 * result + (internationalCallsBarringProductPartNumber != null ? internationalCallsBarringProductPartNumber.hashCode() : 0);
        result = 31 * result + (productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0);
        return result;
    }

    @Override
    public CallBarringGet getChanged(CallBarringGet newStatus) {
        if (this.equals(newStatus)) {
            return null;
        }
        // Unchanged fields stay null; e.g. if only incomingCalls flips from false to true, the
        // result holds the setting id and incomingCalls=true, everything else null.
        CallBarringGet result = new CallBarringGet();
        // The id is always copied, so the partial result still names the setting it updates.
        result.productInstanceSettingId = this.productInstanceSettingId;
        // newStatus values may be null: equals against null is false, so a null new value counts
        // as a change and is copied over as null.
        if (!outgoingCalls.equals(newStatus.outgoingCalls)) {
            result.outgoingCalls = newStatus.outgoingCalls;
        }
        if (!outgoingInternationalCalls.equals(newStatus.outgoingInternationalCalls)) {
            result.outgoingInternationalCalls = newStatus.outgoingInternationalCalls;
        }
        if (!outgoingInternationalCallsInRoaming.equals(newStatus.outgoingInternationalCallsInRoaming)) {
            result.outgoingInternationalCallsInRoaming = newStatus.outgoingInternationalCallsInRoaming;
        }
        if (!incomingCalls.equals(newStatus.incomingCalls)) {
            result.incomingCalls = newStatus.incomingCalls;
        }
        if (!incomingRoamingCalls.equals(newStatus.incomingRoamingCalls)) {
            result.incomingRoamingCalls = newStatus.incomingRoamingCalls;
        }
        if (!customerRequest.equals(newStatus.customerRequest)) {
            result.customerRequest = newStatus.customerRequest;
        }
        if (!audiotextBarringProductPartNumber.equals(newStatus.audiotextBarringProductPartNumber)) {
            result.audiotextBarringProductPartNumber = newStatus.audiotextBarringProductPartNumber;
        }
        if (!internationalCallsBarringProductPartNumber.equals(newStatus.internationalCallsBarringProductPartNumber)) {
            result.internationalCallsBarringProductPartNumber = newStatus.internationalCallsBarringProductPartNumber;
        }
        return result;
    }

    @Override
    public CallBarringGet getClone() {
        try {
            return (CallBarringGet) clone();
        } catch (CloneNotSupportedException e) {
            // Returns null if cloning is not supported.
            return null;
        }
    }
}
