package com.tm.autotest;

/**
 * The outcome of an autotest task; value is the code sent with the log entry.
 */
public enum ResultStatus {
    INIT(0),
    SUCCESS(1),
    FAILED(2),
    BLOCKED(3);

    public final int value;

    ResultStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
