/*
 * Base for helpers tied to an activity's lifecycle. The constructor subscribes the instance to the
 * activity's Lifecycle. On ON_DESTROY it unsubscribes, marks itself finishing and drops the
 * activity reference, after which activity is null.
 */
package com.evnorix.vodafone.business.common;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public abstract class MCareDelegate implements LifecycleObserver {

    @Nullable
    public MCareActivity activity;
    public Lifecycle lifecycle;
    public boolean finishing;

    public MCareDelegate(MCareActivity activity) {
        this.activity = activity;
        this.lifecycle = activity.getLifecycle();
        register();
    }

    private void register() {
        lifecycle.addObserver(this);
    }

    public boolean isFinishing() {
        // True once destroyed, or while the activity is finishing or being recreated for a
        // configuration change.
        return finishing || (activity != null && (activity.isFinishing() || activity.isChangingConfigurations()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unregister() {
        lifecycle.removeObserver(this);
        finishing = true;
        activity = null;
    }
}
