/*
 * Represents one forward target as a Type (OFF, MAILBOX or DIRECT_NUMBER) plus an msisdn that only
 * DIRECT_NUMBER uses. It produces a localized label from the type's string resource, a local
 * number form (value) and a form for posting (valueForPost). Equality and hashing use both type
 * and msisdn.
 */
package com.evnorix.vodafone.business.onenet.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.common.utils.Msisdn;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.common.base.Objects;

public class Forward implements Serializable {
    /**
     * Slot identifiers that updateCallForwardGet switches on; they are separate from Type.
     */
    public static final int UNCONDITIONAL = 11;
    public static final int BUSY = 12;
    public static final int NO_ANSWER = 13;
    public static final int UNRECHABLE = 14;

    /**
     * Each type carries the string resource id of its label.
     */
    @ForwardType
    public enum Type {
        OFF(R.string.call_forward_off),
        MAILBOX(R.string.call_forward_mailbox),
        DIRECT_NUMBER(R.string.call_forward_direct_number);

        public final int nameRes;

        Type(@StringRes int pNameRes) {
            nameRes = pNameRes;
        }

        public String getName(@NonNull Context pContext) {
            return pContext.getString(nameRes);
        }
    }
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface ForwardType {
    }

    public Type type;

    public String msisdn;

    public Forward(Type type) {
        this(type, null);
    }

    public Forward(Type type, String msisdn) {
        this.type = type;
        this.msisdn = msisdn;
    }

    public Type getType() {
        return type;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getName(@NonNull Context pContext) {
        return getType().getName(pContext);
    }

    /**
     * Returns null for OFF and MAILBOX, and the Msisdn string form for a direct number.
     */
    public String value() {
        String result;
        switch (type) {
            case DIRECT_NUMBER:
                result = new Msisdn(msisdn).toString();
                break;
            default:
                result = null;
        }
        return result;
    }

    public String valueForPost() {
        String result;
        switch (type) {
            case DIRECT_NUMBER:
                result = new Msisdn(msisdn).toStringWithCountryCode();
                break;
            default:
                // OFF and MAILBOX post their enum names, the same strings DirectNumberJsonAdapter
                // reads back.
                result = type.toString();
        }
        return result;
    }

    @Override
    public boolean equals(Object pO) {
        if (pO == this) {
            return true;
        }
        if (!(pO instanceof Forward)) {
            return false;
        }
        final Forward other = (Forward) pO;
        // The null-safe msisdn compare makes two OFF forwards created without a number equal.
        return type == other.type && Objects.equal(other.msisdn, msisdn);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal forwards hash equal.
        return Objects.hashCode(type, msisdn);
    }
}
