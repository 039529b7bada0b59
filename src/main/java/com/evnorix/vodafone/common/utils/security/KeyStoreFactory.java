/*
 * Picks the KeyStore implementation by SDK level, returning KeyStore23 on Android M and later and
 * KeyStore18 below that. getKeyStore creates one lazily and then keeps returning that shared
 * instance.
 */
package com.evnorix.vodafone.common.utils.security;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.RequiresApi;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class KeyStoreFactory {

    /**
     * Cached instance, null until the first getKeyStore call.
     */
    public static KeyStore sKeyStore;

    @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static KeyStore createKeyStore() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new KeyStore23() : new KeyStore18();
    }

    @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static KeyStore getKeyStore() {
        if (sKeyStore == null) sKeyStore = createKeyStore();
        return sKeyStore;
    }
}
