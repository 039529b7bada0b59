// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics is not served): it
// only records locally. Recorded exceptions and custom keys go to the log and are kept in memory;
// nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    private final Map<String, String> customKeys = new ConcurrentHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps a key/value that describes the state of the next reports. */
    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /** Logs a non-fatal exception and keeps it in the local list. */
    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "non-fatal", throwable);
    }
}
