/*
 * A list of usage type codes, decoded by Moshi from colon-separated strings, with predicates that
 * classify the list by category. Category checks delegate to CollectionUtils using fixed arrays of
 * constants, so adding a zone to a category means extending the matching array. Equality is custom
 * and checks each entry of this list against the other list.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import com.evnorix.vodafone.common.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

import com.squareup.moshi.Json;

public class UsageTypesList extends ArrayList<UsageTypesList.UsageType> implements Serializable {

    public static final UsageType[] RDATA_TYPES = {
            UsageType.RDATA_ZONE1,
            UsageType.RDATA_ZONE2,
            UsageType.RDATA_ZONE3
    };

    public static final UsageType[] SMS_TYPES = {
            UsageType.SMS_ONNET,
            UsageType.SMS_OFFNET,
            UsageType.SMS_INTER
    };

    public static final UsageType[] VOICE_TYPES = {
            UsageType.VOICE_ONNET,
            UsageType.VOICE_OFFNET,
            UsageType.VOICE_INTER
    };

    public static final UsageType[] RVOICE_TYPES = {
            UsageType.RVOICE1,
            UsageType.RVOICE2,
            UsageType.RVOICE3
    };

    public static final UsageType[] DAS_TYPES = {
            UsageType.DAS_ZONE1,
            UsageType.DAS_ZONE2
    };

    public static final UsageType[] OFFNET_TYPES = {
            UsageType.VOICE_OFFNET,
            UsageType.SMS_OFFNET
    };

    /**
     * Both varargs helpers pass this list and the given constants straight to CollectionUtils.
     */
    public boolean containsAll(UsageType... usageTypes) {
        return CollectionUtils.INSTANCE.containsAll(this, usageTypes);
    }

    public boolean containsAny(UsageType... usageTypes) {
        return CollectionUtils.INSTANCE.containsAny(this, usageTypes);
    }

    /**
     * Pairs zones: DAS_ZONE1 here needs RDATA_ZONE1 in the argument, and DAS_ZONE2 needs
     * RDATA_ZONE2. Example: this [DAS_ZONE2] against [RDATA_ZONE1] is false, and against
     * [RDATA_ZONE2, DATA] it is true. The argument is dereferenced only when this list holds
     * DAS_ZONE1 or DAS_ZONE2.
     */
    public boolean isRoamingDas(UsageTypesList usageTypesList) {
        return (this.contains(UsageType.DAS_ZONE1) && usageTypesList.contains(UsageType.RDATA_ZONE1))
                || (this.contains(UsageType.DAS_ZONE2) && usageTypesList.contains(UsageType.RDATA_ZONE2));
    }

    /**
     * A list of two or more types is never offnet, for example [VOICE_OFFNET, VOICE_ONNET].
     */
    public boolean isOffnet() {
        return this.size() == 1 && containsAny(OFFNET_TYPES);
    }

    public boolean isDas() {
        return containsAny(DAS_TYPES);
    }

    public boolean isVoice() {
        return containsAny(VOICE_TYPES);
    }

    public boolean isSms() {
        return containsAny(SMS_TYPES);
    }

    public boolean isRData() {
        return containsAny(RDATA_TYPES);

    }

    public boolean isRVoice() {
        return containsAny(RVOICE_TYPES);

    }

    /**
     * Only this list's entries are looked up in the other list, VOICE_INTER and SMS_INTER are
     * skipped, and extra entries in the other list are ignored, so the result can depend on
     * direction. Example: [VOICE_ONNET] equals [VOICE_ONNET, DATA] is true, but the reverse is
     * false because DATA is missing from [VOICE_ONNET]. [SMS_INTER] equals an empty list is true,
     * and an empty list equals any UsageTypesList.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof UsageTypesList)) {
            return false;
        }

        UsageTypesList compareToUsageTypesList = (UsageTypesList) o;

        for (UsageType usageType : this) {
            if (usageType == UsageType.VOICE_INTER || usageType == UsageType.SMS_INTER
                    || compareToUsageTypesList.contains(usageType)) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Each constant is read and written under its Json name, for example RDATA_ZONE1_DAS as
     * rdata:zone1:das; MMS, DATA and RDATA use names that end in a colon.
     */
    public enum UsageType {


        @Json(name = "voice:onnet")
        VOICE_ONNET,
        @Json(name = "voice:onnet:weekend")
        VOICE_ONNET_WEEKEND,
        @Json(name = "voice:offnet")
        VOICE_OFFNET,
        @Json(name = "voice:international")
        VOICE_INTER,
        @Json(name = "voice:international:eu")
        VOICE_INTER_EU,
        @Json(name = "voice:international:world")
        VOICE_INTER_WORLD,
        @Json(name = "voice:special:care")
        VOICE_CPECIAL_CARE,
        @Json(name = "voice:fixnet")
        VOICE_FIXNET,

        @Json(name = "sms:onnet")
        SMS_ONNET,
        @Json(name = "sms:onnet:weekend")
        SMS_ONNET_WEEKEND,
        @Json(name = "sms:offnet")
        SMS_OFFNET,
        @Json(name = "sms:international")
        SMS_INTER,
        @Json(name = "sms:international:eurasia")
        SMS_INTER_URASIA,

        @Json(name = "rvoice:zone1")
        RVOICE1,
        @Json(name = "rvoice:zone2")
        RVOICE2,
        @Json(name = "rvoice:zone3")
        RVOICE3,

        @Json(name = "mms:")
        MMS,

        @Json(name = "data:")
        DATA,

        @Json(name = "rdata:")
        RDATA,
        @Json(name = "rdata:zone1")
        RDATA_ZONE1,
        @Json(name = "rdata:zone2")
        RDATA_ZONE2,
        @Json(name = "rdata:zone3")
        RDATA_ZONE3,
        @Json(name = "rdata:zone1:das")
        RDATA_ZONE1_DAS,
        @Json(name = "rdata:zone2:das")
        RDATA_ZONE2_DAS,
        @Json(name = "rdata:zone3:das")
        RDATA_ZONE3_DAS,

        @Json(name = "usageperiod:das001:zone1")
        DAS_ZONE1,
        @Json(name = "usageperiod:das001:zone2")
        DAS_ZONE2,
        @Json(name = "usageperiod:prp001:zone1")
        PRP_ZONE1,

        @Json(name = "rsms:zone1")
        RSMS_ZONE1,
        @Json(name = "rsms:zone2")
        RSMS_ZONE2,
        @Json(name = "rsms:zone1:prp")
        RSMS_ZONE1_PRP,

        @Json(name = "rvoice:zone1:prp")
        RVOICE_ZONE1_PRP,

        @Json(name = "rmms:zone1:prp")
        RMMS_ZONE1_PRP,

    }
}
