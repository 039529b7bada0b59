package com.tm.autotest;

public interface TaskCallback {
    void cancel();
    void run();
    void finish();
}
