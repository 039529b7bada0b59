/*
 * Variant of the active products query whose two skip hooks both return true; request building and
 * result handling are inherited unchanged.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks;

import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class ActiveProductsBackgroundTask extends ActiveProductsTask {

    public ActiveProductsBackgroundTask(MCareActivity activity) {
        super(activity);
    }

    @Override
    public boolean isSkipOnException() {
        return true;
    }

    @Override
    public boolean isSkipOnFailure() {
        return true;
    }
}
