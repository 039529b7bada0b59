package com.evnorix.vodafone.business.onenet.model;

import m.j.a.c;
import m.j.a.s_2;

public class IntegerWithOffJsonAdapter {
    @c
    @IntegerWithOff
    public int fromJson(String value) {
        // "OFF" reads as 0. A non-numeric string throws NumberFormatException.
        switch (value) {
            case "OFF":
                return 0;
            default:
                return Integer.valueOf(value);
        }
    }

    @s_2
    public String toJson(@IntegerWithOff Integer value) {
        return value.toString();
    }
}
