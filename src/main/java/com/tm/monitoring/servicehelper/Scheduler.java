/*
 * Base for the two alarm back ends. create chooses AlarmScheduler below Android O and
 * JobScheduler2 from O on. Both report a fired alarm through notifyListeners to the AlarmCallback
 * list. addListener ignores duplicates, and both list methods hold one class-wide lock.
 */
package com.tm.monitoring.servicehelper;

import android.os.Build;
import com.lanberio.runtime.RuntimeContext;

import java.util.ArrayList;
import java.util.List;

public abstract class Scheduler {
    public List<AlarmCallback> listeners = new ArrayList<>();
    /**
     * Static, so all Scheduler instances share one lock even though each has its own listener
     * list.
     */
    public static final Object lock = new Object();

    public static Scheduler create() {
        if (RuntimeContext.getSdkVersion() < Build.VERSION_CODES.O) {
            return new AlarmScheduler();
        } else {
            return new JobScheduler2();
        }
    }

    public void addListener(AlarmCallback listener) {
        synchronized (lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void notifyListeners(int alarmId) {
        synchronized (lock) {
            if (!listeners.isEmpty()) {
                for (AlarmCallback listener : listeners) {
                    // Callbacks run while the lock is held, on the thread that delivered the
                    // alarm.
                    listener.onAlarm(alarmId);
                }
            }
        }
    }

    public abstract void scheduleOneShot(int alarmId, long delayMs);

    public abstract void schedulePeriodic(int alarmId, long intervalMs);

    public abstract void cancel();

    public interface AlarmCallback {
        void onAlarm(int alarmId);
    }

}
