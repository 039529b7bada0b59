/*
 * Holds two lists of enumeration entries, absence reason default actions and absence reason types,
 * parsed from the "enumerationValues" object. Lookups scan a list for the entry whose enumValue
 * matches and return its localized display names. enumerationValues must be set before any getter
 * is called.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.common.legacy.model.LocalizationString;
import com.evnorix.vodafone.business.common.legacy.model.MCareData;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

public class EnumerationValues extends MCareData {
    @Json(name = "enumerationValues")
    public Values enumerationValues;

    public List<Action> getAbsenceReasonDefaultActions() {
        return enumerationValues.absenceReasonDefaultAction;
    }

    public List<Action> getAbsenceReasonTypes() {
        return enumerationValues.absenceReasonType;
    }

    /**
     * Linear scan that returns the first entry whose enumValue matches, or null when none does;
     * each entry's enumValue must be non-null.
     */
    @Nullable
    public EnumerationValues.Action getAction(String enumValue, List<EnumerationValues.Action> actions) {
        for (EnumerationValues.Action action : actions) {
            if (action.enumValue.equals(enumValue)) {
                return action;
            }
        }
        return null;
    }

    /**
     * The lookup result is dereferenced directly, so enumValue must exist in the default action
     * list.
     */
    public List<LocalizationString> getDefaultActionString(String enumValue) {
        return getAction(enumValue, enumerationValues.absenceReasonDefaultAction).displayName;
    }

    /**
     * The lookup result is dereferenced directly, so enumValue must exist in the type list.
     */
    public List<LocalizationString> getTypeString(String enumValue) {
        return getAction(enumValue, enumerationValues.absenceReasonType).displayName;
    }

    public static class Values implements Serializable {
        @Json(name = "absenceReasonDefaultAction")
        public List<EnumerationValues.Action> absenceReasonDefaultAction;

        @Json(name = "absenceReasonType")
        public List<EnumerationValues.Action> absenceReasonType;
    }

    /**
     * One enumeration entry: its key, its localized display names and an enabled flag.
     */
    public static class Action implements Serializable {
        public String enumValue;
        public List<LocalizationString> displayName;
        public boolean enabled;
    }
}
