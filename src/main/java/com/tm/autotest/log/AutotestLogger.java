/*
 * Registers itself with the monitor as metadata named LOGAT when constructed, and publishes each
 * logged entry as a LOGAT header holding the entry under key e.
 */
package com.tm.autotest.log;

import androidx.annotation.NonNull;

import com.tm.message.MessageBuilder;
import com.tm.monitoring.Monitor;
import com.tm.monitoring.MonitorPlugin;

public class AutotestLogger implements MonitorPlugin {
    public final Monitor monitor;
    /**
     * Only logDebug checks this flag; log publishes regardless of it.
     */
    public boolean enabled;

    public AutotestLogger() {
        monitor = Monitor.getInstance();
        monitor.addMetadata(this);
    }

    /**
     * The entry is wrapped under key e before the message is turned into header text.
     */
    public void log(@NonNull AutotestLogEntry entry) {
        final MessageBuilder message = new MessageBuilder();
        message.put("e", entry);
        monitor.addHeader("LOGAT", message.toString());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logDebug(AutotestLogEntry state) {
        if (enabled) {
            state.toString();
        }
    }

    @Override
    public String getName() {
        return "LOGAT";
    }

    @Override
    public String getVersion() {
        return "v{6}";
    }

    @Override
    public PluginFactory getFactory() {
        return null;
    }
}
