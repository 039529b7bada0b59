/*
 * Holds one absence-reason setting as read back from the service and works out what changed
 * between two such readings. getChanged compares this object with a newer one field by field. It
 * returns a sparse object carrying the setting id plus only the differing values, or null when
 * equals finds no difference. getChangedStatusGetOnly runs the same diff but carries this object's
 * exception lists over, so they never count as changed. getClone gives a copy with its own
 * exception list, so editing the copy's list leaves the original's intact.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;
import com.evnorix.vodafone.common.utils.CollectionUtils;
import com.evnorix.vodafone.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.common.base.Objects;

public class AbsenceReasonGet extends OneNetStatusGet implements OneNetDelegate.Changeable<AbsenceReasonGet> {
    public static final String REASON_TYPE_OFF_SICK = "OffSick";
    public static final String REASON_TYPE_RETURNING_TOMORROW = "ReturningTomorrow";
    /**
     * Compared against defaultAction, not absenceReasonType, by isDefaultActionDivertToColleague.
     */
    public static final String REASON_TYPE_DIVERT_TO_COLLEAGUE = "DivertToColleague";

    /**
     * Left out of equals, hashCode and the getChanged diff, so two objects that differ only here
     * compare equal and give a null diff; getClone does copy it.
     */
    public boolean isLocalDate;

    public Boolean enabled;
    public String absenceReasonType;
    public String defaultAction;
    public String divertToServiceNumber;
    public Date endDate;

    /**
     * getClone always gives the copy a non-null list, empty when this one is null.
     */
    public List<String> exceptionLists;

    /**
     * Requires the exact same class, so an AbsenceReasonGetHack never equals a plain
     * AbsenceReasonGet holding the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbsenceReasonGet that = (AbsenceReasonGet) o;

        if (!Objects.equal(productInstanceSettingId, that.productInstanceSettingId)) return false;
        if (!Objects.equal(enabled, that.enabled)) return false;
        if (!Objects.equal(absenceReasonType, that.absenceReasonType))
            return false;
        if (!Objects.equal(defaultAction, that.defaultAction)) return false;
        if (!Objects.equal(divertToServiceNumber, that.divertToServiceNumber))
            return false;
        if (!Objects.equal(endDate, that.endDate)) return false;
        return Objects.equal(exceptionLists, that.exceptionLists);
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, with 0 for nulls and 31 as multiplier, so equal
        // objects hash alike.
        int result = productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0;
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        result = 31 * result + (absenceReasonType != null ? absenceReasonType.hashCode() : 0);
        result = 31 * result + (defaultAction != null ? defaultAction.hashCode() : 0);
        result = 31 * result + (divertToServiceNumber != null ? divertToServiceNumber.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (exceptionLists != null ? exceptionLists.hashCode() : 0);
        return result;
    }

    /**
     * True only when absenceReasonType is OffSick or ReturningTomorrow.
     */
    public boolean isDateLayoutDisabledForPost() {
        return StringUtils.INSTANCE.equals(absenceReasonType, REASON_TYPE_OFF_SICK) || StringUtils.INSTANCE.equals(absenceReasonType, REASON_TYPE_RETURNING_TOMORROW);
    }

    /**
     * A null action gives false.
     */
    public boolean isDefaultActionDivertToColleague() {
        return defaultAction != null && (defaultAction.equals(REASON_TYPE_DIVERT_TO_COLLEAGUE));
    }

    public AbsenceReasonGet getChangedStatusGetOnly(AbsenceReasonGet newStatus) {
        // Works on a clone of newStatus, so the caller's object is not altered when its exception
        // lists are replaced.
        AbsenceReasonGet finalResult = newStatus.getClone();
        // Puts this object's own list reference in, so the diff never reports exception lists and
        // only the other fields can differ.
        finalResult.exceptionLists = exceptionLists;
        return getChanged(finalResult);
    }

    @Override
    public AbsenceReasonGet getChanged(AbsenceReasonGet newStatus) {
        // Null means nothing changed, so callers must check for null before using the result.
        if (this.equals(newStatus)) {
            return null;
        }
        // Fields that did not change stay null in the result; e.g. if only enabled went from true
        // to false, the result holds the setting id and enabled=false, all else null.
        AbsenceReasonGet result = new AbsenceReasonGet();
        result.productInstanceSettingId = this.productInstanceSettingId;
        // enabled, absenceReasonType and defaultAction are compared by calling equals on this
        // object's value, so these three must be non-null here; the later fields use null-tolerant
        // comparisons.
        if (!enabled.equals(newStatus.enabled)) {
            result.enabled = newStatus.enabled;
        }
        if (!absenceReasonType.equals(newStatus.absenceReasonType)) {
            result.absenceReasonType = newStatus.absenceReasonType;
        }
        if (!defaultAction.equals(newStatus.defaultAction)) {
            result.defaultAction = newStatus.defaultAction;
        }
        if (!Objects.equal(divertToServiceNumber, newStatus.divertToServiceNumber)) {
            result.divertToServiceNumber = newStatus.divertToServiceNumber;
        }
        if (!Objects.equal(endDate, newStatus.endDate)) {
            result.endDate = newStatus.endDate;
        }
        if (!CollectionUtils.INSTANCE.isListEqual(this.exceptionLists, newStatus.exceptionLists)) {
            result.exceptionLists = newStatus.exceptionLists;
        }
        return result;
    }

    @Override
    public AbsenceReasonGet getClone() {
        try {
            final AbsenceReasonGet clone = (AbsenceReasonGet) this.clone();
            // Object.clone copies only the list reference, so a new list is built here; a null
            // source gives an empty list rather than null.
            clone.exceptionLists = this.exceptionLists != null ? new ArrayList<String>(this.exceptionLists.size()) : new ArrayList<String>();
            if (exceptionLists != null) {
                clone.exceptionLists.addAll(this.exceptionLists);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            // Callers get null if cloning is not supported.
            return null;
        }
    }
}
