package com.tm.observer;

/**
 * Called by BackgroundRestrictionObserver when restriction changes arrive.
 */
public interface RestrictionListener {

    void onRestrictionChanged();
}
