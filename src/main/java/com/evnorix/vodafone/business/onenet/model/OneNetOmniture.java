/*
 * Accumulates tracking entries into one comma-separated string. Each entry fills BASE with a
 * two-letter action code and one of the setting labels below. The helper methods only choose the
 * action code, and toString returns the joined entries, or "" when none were added.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class OneNetOmniture implements Serializable {
    /**
     * Template for one entry: for example, String.format(BASE, "WA", CLIR) gives
     * "mCare;WA-CLIR;1;0".
     */
    public static final String BASE = "mCare;%s-%s;1;0";
    /**
     * Labels passed as the settings argument of the add methods.
     */
    public static final String CLIR = "CLIR";
    public static final String CALL_BARRING_INCOMING_CALLS = "Call Barring Incoming Calls";
    public static final String CALL_BARRING_INCOMING_ROAMING_CALLS = "Call Barring Incoming Roaming Calls";
    public static final String CALL_BARRING_OUTGOING_CALLS = "Call Barring Outgoing Calls";
    public static final String CALL_BARRING_OUTGOING_INTERNATIONAL_CALLS = "Call Barring Outgoing International Calls";
    public static final String CALL_BARRING_OUTGOING_INTERNATIONAL_CALLS_IN_ROAMING = "Call Barring Outgoing International Calls In Roaming";
    public static final String CALL_FORWARDING_BUSY_VOICE = "Call Forwarding Busy Voice";
    public static final String CALL_FORWARDING_NO_REPLY_VOICE = "Call Forwarding No Reply Voice";
    public static final String CALL_FORWARDING_NO_REPLY_VOICE_TIMEOUT = "Call Forwarding No Reply Voice Timeout";
    public static final String CALL_FORWARDING_UNCONDITIONAL_VOICE = "Call Forwarding Unconditional Voice";
    public static final String CALL_FORWARDING_UNREACHABLE_VOICE = "Call Forwarding Unreachable Voice";
    public static final String CALL_WAITING = "Call Waiting";
    public static final String EXCEPTION_LIST_ASSOCIATION = "Exception List Association";
    public static final String GCLI = "GCLI";
    public static final String ABSENCE_REASON_ENABLED = "Absence Reason Enabled";
    public static final String ABSENCE_REASON_REASON_TYPE = "Absence Reason Reason Type";
    public static final String ABSENCE_REASON_DIVERT_TO_VOICE_NUMBER = "Absence Reason Divert To Voice Number";
    public static final String ABSENCE_REASON_DEFAULT_ACTION = "Absence Reason Default Action";
    public static final String ABSENCE_REASON_END_DATE = "Absence Reason End Date";
    public static final String WELCOME = "ONW";

    /**
     * Stays null until the first entry is added.
     */
    public StringBuilder builder;

    // Entries are joined with commas into a single tracking string
    private void add(String action, String settings) {
        // The first entry creates the builder without a comma, and later entries get a leading
        // comma, so two entries give "mCare;WA-CLIR;1;0,mCare;WD-GCLI;1;0".
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.append(",");
        }
        builder.append(String.format(BASE, action, settings));
    }

    public void addActivate(String settings) {
        add("WA", settings);
    }

    public void addDeactivate(String settings) {
        add("WD", settings);
    }

    /**
     * Chooses the activate code when true and the deactivate code when false.
     */
    public void addActivateOrDeactive(boolean activate, String settings) {
        if (activate) {
            addActivate(settings);
        } else {
            addDeactivate(settings);
        }
    }

    public void addChange(String settings) {
        add("WC", settings);
    }

    @NonNull
    @Override
    public String toString() {
        return builder == null ? "" : builder.toString();
    }
}
