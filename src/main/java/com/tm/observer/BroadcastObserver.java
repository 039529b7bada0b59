/*
 * Base for observers fed by Android broadcasts. The constructor wraps one BroadcastReceiver that
 * forwards every intent to the subclass's onReceive2, and registerFilter and unregister attach and
 * detach that same receiver on the stored context.
 */
package com.tm.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

public abstract class BroadcastObserver<Listener> extends AbstractObservable<Listener> {
    public BroadcastReceiver receiver;
    @Nullable
    public Context context;

    public BroadcastObserver(@Nullable Context context) {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceive2(context, intent);
            }
        };
        this.context = context;
    }

    public abstract void onReceive2(Context context, Intent intent);

    public void registerFilter(IntentFilter filter) {
        // A null context or filter turns registration into a silent no-op, so such an observer
        // receives nothing.
        if (filter != null && this.context != null)
            context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        try {
            if (this.context != null)
                context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ex) {
            // we don't care
        }
    }

}
