/*
 * Reads the string "OFF" as 0 and other strings as decimal integers, and writes integers back as
 * decimal strings.
 */
package com.evnorix.vodafone.business.onenet.model;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class IntegerWithOffJsonAdapter {
    @FromJson
    @IntegerWithOff
    public int fromJson(String value) {
        switch (value) {
            case "OFF":
                return 0;
            default:
                // Any other non-numeric text makes Integer.valueOf throw NumberFormatException.
                return Integer.valueOf(value);
        }
    }

    @ToJson
    public String toJson(@IntegerWithOff Integer value) {
        // Writes 0 as "0", never as "OFF"; the value must be non-null.
        return value.toString();
    }
}
