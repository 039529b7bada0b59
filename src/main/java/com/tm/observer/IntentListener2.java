/*
 * Callback receiving a broadcast Intent, used by BatteryIntentObserver to pass battery intents on.
 */
package com.tm.observer;

import android.content.Intent;

public interface IntentListener2 {
    void onIntent(Intent intent);
}
