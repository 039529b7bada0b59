/*
 * Argument-free change callback that CompositeObserver implements.
 */
package com.tm.observer;

public interface StateListener {
    void onChanged();
}
