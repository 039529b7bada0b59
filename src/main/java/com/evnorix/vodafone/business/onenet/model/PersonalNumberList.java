/*
 * Holds personal number entries, each with an id, a name, a list of voice numbers and an action
 * string. The two static fillAction overloads mark each entry "associate" or "disassociate",
 * depending on whether its id or its name appears in an exception list. getById and getByName scan
 * the list in order and return the first match or null. Each entry can add, remove or replace
 * numbers without creating duplicates, and can copy itself with its own number list.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.evnorix.vodafone.business.common.legacy.model.MCareData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalNumberList extends MCareData {

    public List<PersonalNumber> personalNumberLists;

    /**
     * Returns an entry with empty strings and an empty, mutable number list, so addMsisdn works on
     * it at once; action stays null until fillAction runs.
     */
    public static PersonalNumber createBlank() {
        PersonalNumber personalNumber = new PersonalNumber();
        personalNumber.personalNumberListId = "";
        personalNumber.voiceNumbers = new ArrayList<>();
        personalNumber.name = "";
        return personalNumber;
    }

    /**
     * Matches entries by personalNumberListId. Every entry is reset to "associate" first, so an
     * entry that matched on an earlier call but no longer matches is switched back. Example: ids A
     * and B with exceptionLists [B] give A associate and B disassociate.
     */
    public static void fillAction(List<PersonalNumber> inputList, AbsenceReasonGet absenceReasonGet) {
        for (PersonalNumber listItem : inputList) {
            listItem.action = "associate";
            for (String selectedItem : absenceReasonGet.exceptionLists) {
                if (listItem.personalNumberListId.equals(selectedItem)) {
                    listItem.action = "disassociate";
                }
            }
        }
    }


    /**
     * Same marking as the other overload, but it compares entry names with exceptionNameLists
     * instead of comparing ids.
     */
    public static void fillAction(List<PersonalNumberList.PersonalNumber> inputList, AbsenceReasonGetHack absenceReasonGet) {
        for (PersonalNumberList.PersonalNumber listItem : inputList) {
            listItem.action = "associate";
            for (String selectedItem : absenceReasonGet.exceptionNameLists) {
                if (listItem.name.equals(selectedItem)) {
                    listItem.action = "disassociate";
                }
            }
        }
    }


    /**
     * Linear scan; when ids repeat, the first entry in list order wins.
     */
    public PersonalNumber getById(String id) {
        for (PersonalNumber listItem : personalNumberLists) {
            if (listItem.personalNumberListId.equals(id))
                return listItem;
        }
        return null;
    }

    public PersonalNumber getByName(String name) {
        for (PersonalNumber listItem : personalNumberLists) {
            if (listItem.name.equals(name))
                return listItem;
        }
        return null;
    }

    public static class PersonalNumber  implements Cloneable, Serializable {

        public String personalNumberListId;
        public List<String> voiceNumbers;
        public String name;

        public String action;

        /**
         * Returns false without a change when the list is null or already holds the number, so
         * numbers added here never repeat.
         */
        public boolean addMsisdn(String newMsisdn) {
            if (voiceNumbers == null) {
                return false;
            }

            if (voiceNumbers.contains(newMsisdn)) {
                return false;
            }

            voiceNumbers.add(newMsisdn);
            return true;
        }

        /**
         * List.remove(Object) deletes only the first equal element and reports whether one was
         * found.
         */
        public boolean removeMsisdn(String oldMsisdn) {
            if (voiceNumbers == null) {
                return false;
            }

            return voiceNumbers.remove(oldMsisdn);
        }

        /**
         * The replacement keeps the old number's position. Example: [a, b] with new c and old b
         * becomes [a, c]. With new a it returns false because a is already present, and it also
         * returns false when the old number is absent.
         */
        public boolean updateMsisdn(String newMsisdn, String oldMsisdn) {
            if (voiceNumbers == null) {
                return false;
            }

            if (voiceNumbers.contains(newMsisdn)) {
                return false;
            }

            int index = voiceNumbers.indexOf(oldMsisdn);

            if (index == -1) {
                return false;
            }

            voiceNumbers.set(index, newMsisdn);
            return true;
        }

        /**
         * Wraps clone so callers need not catch the checked exception; null marks a failed copy.
         */
        public PersonalNumber getClone() {
            try {
                return (PersonalNumber) clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        /**
         * The number list is rebuilt, so adding or removing numbers on the copy leaves the
         * original's list unchanged; the number strings themselves are shared.
         */
        @Override
        public PersonalNumber clone() throws CloneNotSupportedException {
            PersonalNumber clone = (PersonalNumber) super.clone();
            clone.voiceNumbers = new ArrayList<>(voiceNumbers.size());
            clone.voiceNumbers.addAll(voiceNumbers);
            return clone;
        }
    }
}
