/*
 * Callback that RoamingObserver calls with the new roaming type when it changes.
 */
package com.tm.observer;

import com.tm.roaming.Roaming.RoamingType;

public interface RoamingListener {
    void onRoamingChanged(RoamingType roamingType);
}
