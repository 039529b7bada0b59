package com.tm.speedtest.history;

/**
 * How a speed test history item came about.
 */
public enum ResultType {
    USER_INITIATED
}
