package com.tm.observer;

/**
 * Single callback carrying one int.
 */
public interface ValueListener {
    void onValueChanged(int value);
}
