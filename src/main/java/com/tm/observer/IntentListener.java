package com.tm.observer;

import android.content.Intent;

/**
 * Two callbacks that each receive an Intent.
 */
public interface IntentListener {

    void onIntent(Intent intent);

    void onOtherIntent(Intent intent);
}
