/*
 * Relays tick notifications to the monitor's event bus: one method is gated by elapsed time and
 * the other forwards every call, both synchronized on the instance.
 */
package com.tm.monitoring;

import com.tm.apis.TimeSource;

public class TickTrigger {
    public long lastTickTime = 0;

    // notifies at most once every 30 seconds
    public synchronized void checkAndNotify() {
        long currentTime = TimeSource.now();
        // More than 30000 ms must pass; with Math.abs, a clock set back by more than that also
        // fires, e.g. last 100000 and now 50000.
        if (Math.abs(currentTime - this.lastTickTime) > 30000) {
            this.lastTickTime = currentTime;
            Monitor.getEventBus().notifyPeriodicTick();
        }
    }

    public synchronized void notifyMonitorTick() {
        Monitor.getEventBus().notifyTick();
    }
}
