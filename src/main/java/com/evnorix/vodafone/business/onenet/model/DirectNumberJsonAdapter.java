/*
 * Converts a Forward to and from one JSON string. "MAILBOX" and "OFF" map to those types, and any
 * other string is kept as a direct number.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class DirectNumberJsonAdapter {
    @FromJson
    @DirectNumber
    public Forward fromJson(String value) {
        switch (value) {
            case "MAILBOX":
                return new Forward(Forward.Type.MAILBOX);
            case "OFF":
                return new Forward(Forward.Type.OFF);
            default:
                // Any other string, for example "0123", becomes DIRECT_NUMBER with that raw text
                // as its msisdn.
                return new Forward(Forward.Type.DIRECT_NUMBER, value);
        }
    }

    @ToJson
    public String toJson(@DirectNumber Forward value) {
        switch (value.type) {
            case MAILBOX:
                return "MAILBOX";
            case OFF:
                return "OFF";
            default:
                // A direct number is written back as the stored msisdn, without the country-code
                // form that Forward.valueForPost produces.
                return value.getMsisdn();
        }
    }
}
