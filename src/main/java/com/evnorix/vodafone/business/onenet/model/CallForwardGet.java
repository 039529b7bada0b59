/*
 * Holds the four voice call-forward settings and the no-reply timeout for one product instance
 * setting, and derives from them a three-way state (off, unconditional only, conditional). The
 * DirectNumber and IntegerWithOff qualifiers send the forward fields and the timeout through their
 * custom Moshi adapters. getChanged compares this instance with an edited one and builds a sparse
 * copy that holds only the differing fields. prepareForPost then rewrites such an object for the
 * chosen state, using the previous settings to decide which forwards get an explicit OFF and which
 * are nulled.
 */
package com.evnorix.vodafone.business.onenet.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.business.onenet.OneNetDelegate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.common.base.Objects;

public class CallForwardGet extends OneNetStatusGet implements OneNetDelegate.Changeable<CallForwardGet> {
    /**
     * Bounds and step for the no-reply timeout; only the minimum is read in this class, by
     * updateCallForwardGet.
     */
    public static final int NO_REPLY_TIMEOUT_MIN = 5;
    public static final int NO_REPLY_TIMEOUT_DEFAULT = 5;
    public static final int NO_REPLY_TIMEOUT_STEP = 5;
    public static final int NO_REPLY_TIMEOUT_MAX = 30;

    /**
     * Values returned by getState and expected as the state argument of prepareForPost.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_UNCONDITIONAL = 1;
    public static final int STATE_CONDITIONAL = 2;

    /**
     * Source-only marker placed on getState's return and prepareForPost's state parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}


    @DirectNumber
    public Forward unconditionalVoice;

    @DirectNumber
    public Forward busyVoice;

    @DirectNumber
    public Forward noReplyVoice;

    /**
     * Read through IntegerWithOffJsonAdapter, so "OFF" arrives as 0; null means no timeout value
     * is held.
     */
    @IntegerWithOff
    @Nullable
    public Integer noReplyVoiceTimeout;

    @DirectNumber
    public Forward unreachableVoice;


    /**
     * The type must be one of Forward's slot constants (11 to 14); any other value falls through
     * and changes nothing.
     */
    public void updateCallForwardGet(int type, Forward forward) {
        switch (type) {
            case Forward.UNCONDITIONAL:
                unconditionalVoice = forward;
                // Setting the unconditional forward resets the timeout to 0, whatever type the new
                // forward has.
                noReplyVoiceTimeout = 0;
                break;
            case Forward.BUSY:
                busyVoice = forward;
                break;
            case Forward.NO_ANSWER:
                noReplyVoice = forward;
                int newNoReplyVoiceTimeout;
                // The forward must be non-null here, because its type is read directly.
                if (forward.getType()==Forward.Type.OFF) {
                    newNoReplyVoiceTimeout = 0;
                } else {
                    // The timeout is raised to at least the minimum but not capped, so null
                    // becomes max(0, 5) = 5 and 20 stays 20.
                    newNoReplyVoiceTimeout = Math.max(noReplyVoiceTimeout != null ? noReplyVoiceTimeout : 0, NO_REPLY_TIMEOUT_MIN);
                }
                noReplyVoiceTimeout = newNoReplyVoiceTimeout;
                break;
            case Forward.UNRECHABLE:
                unreachableVoice = forward;
                break;
        }
    }

    /**
     * A conditional forward that is on gives STATE_CONDITIONAL even when the unconditional one is
     * also on; all four forwards must be non-null.
     */
    @State
    public int getState() {
        if (isAllOff())
            return STATE_OFF;
        if (isConditionalOff())
            return STATE_UNCONDITIONAL;
        return STATE_CONDITIONAL;
    }

    public boolean isAllOff() {
        return isConditionalOff() && unconditionalVoice.getType() == Forward.Type.OFF;
    }

    private boolean isConditionalOff() {
        return busyVoice.getType() == Forward.Type.OFF && noReplyVoice.getType() == Forward.Type.OFF && unreachableVoice.getType() == Forward.Type.OFF;
    }

    @Nullable
    @Override
    public CallForwardGet getChanged(@Nullable final CallForwardGet pNew) {
        // When pNew differs, its fields are read directly below, so it must be non-null.
        if (equals(pNew)) {
            return null;
        }
        // The result starts with every forward and the timeout null, and only differing fields are
        // filled in.
        final CallForwardGet result = new CallForwardGet();
        result.productInstanceSettingId = productInstanceSettingId;

        // equals is called on this object's forwards, so all four must be non-null.
        if (!unconditionalVoice.equals(pNew.unconditionalVoice)) {
            result.unconditionalVoice = pNew.unconditionalVoice;
        }
        if (!busyVoice.equals(pNew.busyVoice)) {
            result.busyVoice = pNew.busyVoice;
        }
        if (!noReplyVoice.equals(pNew.noReplyVoice)) {
            result.noReplyVoice = pNew.noReplyVoice;
        }
        // A timeout change also copies the no-reply forward, so the timeout is never sent without
        // its forward.
        if (!Objects.equal(noReplyVoiceTimeout, pNew.noReplyVoiceTimeout)) {
            result.noReplyVoiceTimeout = pNew.noReplyVoiceTimeout;
            result.noReplyVoice = pNew.noReplyVoice;
        }
        if (!unreachableVoice.equals(pNew.unreachableVoice)) {
            result.unreachableVoice = pNew.unreachableVoice;
        }

        return result;
    }

    @Nullable
    @Override
    public CallForwardGet getClone() {
        // Object.clone copies the fields shallowly, so the clone shares the same Forward
        // instances; OneNetStatusGet implements Cloneable, so the catch branch is not taken.
        try {
            return (CallForwardGet) this.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Matching requires the exact class and compares every field null-safely, the id included.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || CallForwardGet.class != obj.getClass())
            return false;

        CallForwardGet someObject = (CallForwardGet) obj;
        return (productInstanceSettingId != null ? productInstanceSettingId.equals(someObject.productInstanceSettingId) : someObject.productInstanceSettingId == null) &&
                (unconditionalVoice != null ? unconditionalVoice.equals(someObject.unconditionalVoice) : someObject.unconditionalVoice == null) &&
                (busyVoice != null ? busyVoice.equals(someObject.busyVoice) : someObject.busyVoice == null) &&
                (noReplyVoice != null ? noReplyVoice.equals(someObject.noReplyVoice) : someObject.noReplyVoice == null) &&
                (noReplyVoiceTimeout != null ? noReplyVoiceTimeout.equals(someObject.noReplyVoiceTimeout) : someObject.noReplyVoiceTimeout == null) &&
                (unreachableVoice != null ? unreachableVoice.equals(someObject.unreachableVoice) : someObject.unreachableVoice == null);
    }

    /**
     * Hashes the same fields that equals compares, so equal objects give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = productInstanceSettingId != null ? productInstanceSettingId.hashCode() : 0;
        result = 31 * result + (unconditionalVoice != null ? unconditionalVoice.hashCode() : 0);
        result = 31 * result + (busyVoice != null ? busyVoice.hashCode() : 0);
        result = 31 * result + (noReplyVoice != null ? noReplyVoice.hashCode() : 0);
        result = 31 * result + (noReplyVoiceTimeout != null ? noReplyVoiceTimeout.hashCode() : 0);
        result = 31 * result + (unreachableVoice != null ? unreachableVoice.hashCode() : 0);
        return result;
    }

    /**
     * Mutates this object for the chosen state; pPrevious holds the settings before editing, and
     * its four forwards must be non-null.
     */
    public void prepareForPost(@State int pState, @NonNull CallForwardGet pPrevious) {
        // For STATE_OFF only the timeout is cleared; the forwards keep whatever this object holds.
        if (pState == STATE_OFF) {
            noReplyVoiceTimeout = null;
        } else if (pState == STATE_UNCONDITIONAL) {
            noReplyVoiceTimeout = null;

            // If no conditional forward was on before, all conditional fields are dropped rather
            // than sent as OFF.
            if (pPrevious.isConditionalOff()) {
                busyVoice = null;
                noReplyVoice = null;
                noReplyVoiceTimeout = null;
                unreachableVoice = null;
            } else {
                final Forward.Type offType = Forward.Type.OFF;

                // Only forwards that were on before get an explicit OFF; forwards that were
                // already off keep this object's value.
                if (pPrevious.busyVoice.getType() != offType) {
                    busyVoice = new Forward(offType);
                }
                if (pPrevious.unreachableVoice.getType() != offType) {
                    unreachableVoice = new Forward(offType);
                }
                if (pPrevious.noReplyVoice.getType() != offType) {
                    noReplyVoice = new Forward(offType);
                }
            }
        } else {
            // For the conditional state an active unconditional forward is switched off
            // explicitly, otherwise it is dropped; the timeout is left as is.
            if (pPrevious.unconditionalVoice.getType() != Forward.Type.OFF) {
                unconditionalVoice = new Forward(Forward.Type.OFF);
            } else {
                unconditionalVoice = null;
            }
        }
    }

    public void setAllOff() {
        busyVoice = new Forward(Forward.Type.OFF);
        noReplyVoice = new Forward(Forward.Type.OFF);
        unconditionalVoice = new Forward(Forward.Type.OFF);
        unreachableVoice = new Forward(Forward.Type.OFF);
        // 0 is what IntegerWithOffJsonAdapter reads "OFF" as.
        noReplyVoiceTimeout = 0;
    }

    public String valueForPost(@Nullable Forward pVoice) {
        // A direct number is posted with its country code, and other types as their enum name.
        return pVoice == null ? null : pVoice.valueForPost();
    }

    public Integer valueForPost(@Nullable Integer pTimeout) {
        // Returns its argument unchanged, null included.
        return pTimeout == null ? null : pTimeout;
    }
}
