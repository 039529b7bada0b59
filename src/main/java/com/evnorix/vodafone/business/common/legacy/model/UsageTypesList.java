package com.evnorix.vodafone.business.common.legacy.model;

import com.evnorix.vodafone.common.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;

import m.j.a.d;

public class UsageTypesList extends ArrayList<UsageTypesList.UsageType> implements Serializable {

    /**
     * Only the zoned roaming data types are here. Plain RDATA and the RDATA_ZONEx_DAS values are
     * not, so isRData is false for lists holding only those.
     */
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

    /**
     * Holds only the usageperiod DAS values, not RDATA_ZONEx_DAS.
     */
    public static final UsageType[] DAS_TYPES = {
            UsageType.DAS_ZONE1,
            UsageType.DAS_ZONE2
    };

    public static final UsageType[] OFFNET_TYPES = {
            UsageType.VOICE_OFFNET,
            UsageType.SMS_OFFNET
    };

    public boolean containsAll(UsageType... usageTypes) {
        return CollectionUtils.INSTANCE.containsAll(this, usageTypes);
    }

    public boolean containsAny(UsageType... usageTypes) {
        return CollectionUtils.INSTANCE.containsAny(this, usageTypes);
    }

    /**
     * Zones must match: DAS_ZONE1 here pairs only with RDATA_ZONE1 in the other list, and
     * DAS_ZONE2 only with RDATA_ZONE2. Zone 3 never counts.
     */
    public boolean isRoamingDas(UsageTypesList usageTypesList) {
        return (this.contains(UsageType.DAS_ZONE1) && usageTypesList.contains(UsageType.RDATA_ZONE1))
                || (this.contains(UsageType.DAS_ZONE2) && usageTypesList.contains(UsageType.RDATA_ZONE2));
    }

    /**
     * True only for a one-element list holding VOICE_OFFNET or SMS_OFFNET. For example,
     * [VOICE_OFFNET, SMS_OFFNET] gives false.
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
     * Checks only that every element here, except VOICE_INTER and SMS_INTER, appears in o. Order
     * and duplicates are ignored, an empty list equals any UsageTypesList, and a.equals(b) can
     * differ from b.equals(a).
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

    public enum UsageType {


        @d(name = "voice:onnet")
        VOICE_ONNET,
        @d(name = "voice:onnet:weekend")
        VOICE_ONNET_WEEKEND,
        @d(name = "voice:offnet")
        VOICE_OFFNET,
        @d(name = "voice:international")
        VOICE_INTER,
        @d(name = "voice:international:eu")
        VOICE_INTER_EU,
        @d(name = "voice:international:world")
        VOICE_INTER_WORLD,
        @d(name = "voice:special:care")
        VOICE_CPECIAL_CARE,
        @d(name = "voice:fixnet")
        VOICE_FIXNET,

        @d(name = "sms:onnet")
        SMS_ONNET,
        @d(name = "sms:onnet:weekend")
        SMS_ONNET_WEEKEND,
        @d(name = "sms:offnet")
        SMS_OFFNET,
        @d(name = "sms:international")
        SMS_INTER,
        @d(name = "sms:international:eurasia")
        SMS_INTER_URASIA,

        @d(name = "rvoice:zone1")
        RVOICE1,
        @d(name = "rvoice:zone2")
        RVOICE2,
        @d(name = "rvoice:zone3")
        RVOICE3,

        @d(name = "mms:")
        MMS,

        @d(name = "data:")
        DATA,

        @d(name = "rdata:")
        RDATA,
        @d(name = "rdata:zone1")
        RDATA_ZONE1,
        @d(name = "rdata:zone2")
        RDATA_ZONE2,
        @d(name = "rdata:zone3")
        RDATA_ZONE3,
        @d(name = "rdata:zone1:das")
        RDATA_ZONE1_DAS,
        @d(name = "rdata:zone2:das")
        RDATA_ZONE2_DAS,
        @d(name = "rdata:zone3:das")
        RDATA_ZONE3_DAS,

        @d(name = "usageperiod:das001:zone1")
        DAS_ZONE1,
        @d(name = "usageperiod:das001:zone2")
        DAS_ZONE2,
        @d(name = "usageperiod:prp001:zone1")
        PRP_ZONE1,

        @d(name = "rsms:zone1")
        RSMS_ZONE1,
        @d(name = "rsms:zone2")
        RSMS_ZONE2,
        @d(name = "rsms:zone1:prp")
        RSMS_ZONE1_PRP,

        @d(name = "rvoice:zone1:prp")
        RVOICE_ZONE1_PRP,

        @d(name = "rmms:zone1:prp")
        RMMS_ZONE1_PRP,

    }
}
