package com.tm.observer;

/**
 * ScreenStateObserver calls these with the current display state.
 */
public interface ScreenStateListener {
    void onScreenOn(ScreenStateObserver.DisplayState state);
    void onScreenOff(ScreenStateObserver.DisplayState state);
}
