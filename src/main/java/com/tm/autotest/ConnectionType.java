package com.tm.autotest;

import com.tm.apis.DeviceApi;

/**
 * The connection a task started on; value is the code sent with the log entry.
 */
public enum ConnectionType {
    UNDEFINED(-1),
    NONE(0),
    MOBILE(1),
    WIFI(2);

    public final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The connection the device uses now. */
    public static ConnectionType current() {
        if (DeviceApi.isWifiConnected()) return WIFI;
        if (DeviceApi.isMobileConnected()) return MOBILE;
        return NONE;
    }
}
