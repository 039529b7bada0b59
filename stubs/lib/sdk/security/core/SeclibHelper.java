/*
 * Stand-in for the security library behind lib.sdk.security.core.SeclibHelper, which is not served
 * and can't be had. It only keeps the settings the app hands to it (environment, debug flag,
 * package name, cookie and tracking consent); it does no security work of its own.
 */
package lib.sdk.security.core;

import android.content.Context;

public final class SeclibHelper {

    private static final SeclibHelper INSTANCE = new SeclibHelper();

    private Context context;
    private String environment;
    private boolean debug;
    private String packageName;
    private boolean cookiesPermitted;
    private boolean trackingPermitted;

    private SeclibHelper() {
    }

    public static SeclibHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String environment) {
        this.context = context.getApplicationContext();
        this.environment = environment;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCookiesPermitted(boolean cookiesPermitted) {
        this.cookiesPermitted = cookiesPermitted;
    }

    public void setTrackingPermitted(boolean trackingPermitted) {
        this.trackingPermitted = trackingPermitted;
    }
}
