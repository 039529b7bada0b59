/*
 * Extends the absence-reason model with the display names of the exception lists, and diffs on
 * those names instead of the ids. fillExceptionNameLists turns the ids in exceptionLists into
 * names by looking them up in a PersonalNumberList. getChanged, getChangedExceptionNameListOnly
 * and getChangedPersonalNumbers then compare name lists between this object and a changed copy,
 * mapping changed names back to PersonalNumber entries. getClone copies both lists, so edits to a
 * clone's names don't reach the original.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.NonNull;

import com.evnorix.vodafone.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Objects;

public class AbsenceReasonGetHack extends AbsenceReasonGet {

    /**
     * Starts as an empty list; fillExceptionNameLists appends to it.
     */
    public List<String> exceptionNameLists = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another AbsenceReasonGetHack can be equal; super.equals checks the base fields, and
        // this override adds isLocalDate and the name list.
        if (o == null || AbsenceReasonGetHack.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        AbsenceReasonGetHack that = (AbsenceReasonGetHack) o;

        if (isLocalDate != that.isLocalDate) return false;
        if (!Objects.equal(exceptionNameLists, that.exceptionNameLists)) return false;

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
        // Builds on the base hash and adds the name list and isLocalDate, which equals also
        // compares, so equal objects still hash alike.
        int result = super.hashCode();
        result = 31 * result + (exceptionNameLists != null ? exceptionNameLists.hashCode() : 0);
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        result = 31 * result + (absenceReasonType != null ? absenceReasonType.hashCode() : 0);
        result = 31 * result + (defaultAction != null ? defaultAction.hashCode() : 0);
        result = 31 * result + (divertToServiceNumber != null ? divertToServiceNumber.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (exceptionLists != null ? exceptionLists.hashCode() : 0);
        result = 31 * result + (isLocalDate ? 1 : 0);
        return result;
    }

    @Override
    public AbsenceReasonGet getChanged(AbsenceReasonGet newStatus) {
        if (this.equals(newStatus)) {
            return null;
        }
        // Cast without a check, so newStatus must be an AbsenceReasonGetHack or a
        // ClassCastException is thrown.
        AbsenceReasonGetHack hackStatus = (AbsenceReasonGetHack) newStatus;
        AbsenceReasonGetHack result = new AbsenceReasonGetHack();
        result.productInstanceSettingId = this.productInstanceSettingId;
        // As in the base diff, enabled, absenceReasonType and defaultAction must be non-null on
        // this object.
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
        // Diffs exceptionNameLists in place of exceptionLists, and the ids list is never put into
        // the result; when the names are unchanged, the result's name list stays the empty list
        // from the field initializer rather than null.
        if (!CollectionUtils.INSTANCE.isListEqual(this.exceptionNameLists, hackStatus.exceptionNameLists)) {
            result.exceptionNameLists = hackStatus.exceptionNameLists;
        }
        return result;
    }

    @Override
    public AbsenceReasonGetHack getClone() {
        try {
            final AbsenceReasonGetHack clone = (AbsenceReasonGetHack) this.clone();
            clone.exceptionLists = this.exceptionLists != null ? new ArrayList<String>(this.exceptionLists.size()) : new ArrayList<String>();
            // Both lists get new ArrayList instances, empty when the source is null, because
            // Object.clone would share the references.
            clone.exceptionNameLists = this.exceptionNameLists != null ? new ArrayList<String>(this.exceptionNameLists.size()) : new ArrayList<String>();
            if (exceptionLists != null) {
                clone.exceptionLists.addAll(this.exceptionLists);
            }
            if (exceptionNameLists != null) {
                clone.exceptionNameLists.addAll(this.exceptionNameLists);
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * exceptionLists must be non-null. Ids with no match in personalNumberList are skipped, and
     * names are appended without clearing, so calling this twice lists each name twice; e.g. ids
     * [a, b] where only a resolves, to name X, give [X].
     */
    public void fillExceptionNameLists(PersonalNumberList personalNumberList) {
        for (String exceptionList : exceptionLists) {
            PersonalNumberList.PersonalNumber personalNumber = personalNumberList.getById(exceptionList);
            if (personalNumber != null) {
                exceptionNameLists.add(personalNumber.name);
            }
        }
    }

    public List<String> getChangedExceptionNameList(AbsenceReasonGetHack status) {
        // Passes this object's names first and the other object's names second to
        // CollectionUtils.getDifference.
        return CollectionUtils.INSTANCE.getDifference(exceptionNameLists, status.exceptionNameLists);
    }

    public AbsenceReasonGetHack getChangedExceptionNameListOnly(AbsenceReasonGetHack changedStatus) {
        // Clones this object and swaps in only the changed name list, so the diff below can report
        // no field but exceptionNameLists; it returns null when the names match.
        AbsenceReasonGetHack finalResult = getClone();
        finalResult.exceptionNameLists = changedStatus.exceptionNameLists;
        return (AbsenceReasonGetHack) getChanged(finalResult);
    }

    @NonNull
    public List<PersonalNumberList.PersonalNumber> getChangedPersonalNumbers(PersonalNumberList personalNumberList, AbsenceReasonGetHack changedStatus) {
        // Names from getChangedExceptionNameList are matched back to entries by exact name.
        List<String> changedPhoneList = getChangedExceptionNameList(changedStatus);
        List<PersonalNumberList.PersonalNumber> changedPersonalNumbersList = new ArrayList<>();
        // Output follows the order of personalNumberLists. An entry is added once for each changed
        // name equal to its own, so a repeated name adds it repeatedly, and the result is empty
        // rather than null when nothing matches.
        for (PersonalNumberList.PersonalNumber personalNumber : personalNumberList.personalNumberLists) {
            for (String changedPhoneString : changedPhoneList) {
                if (personalNumber.name.equals(changedPhoneString)) {
                    changedPersonalNumbersList.add(personalNumber);
                }
            }
        }
        return changedPersonalNumbersList;
    }
}
