/*
 * Callback pair ForegroundObserver calls on foreground and background switches.
 */
package com.tm.observer;

public interface ForegroundListener {
    void onForeground();
    void onBackground();
}
