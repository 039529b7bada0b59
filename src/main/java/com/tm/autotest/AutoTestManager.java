package com.tm.autotest;

import androidx.annotation.NonNull;

import com.tm.autotest.log.AutotestLogEntry;
import com.tm.message.MessageBuilder;

public class AutoTestManager {
    public final AutoTestController controller = new AutoTestController();

    /**
     * Complete setup for saving a test configuration. This is the method to use
     * outside this class for saving a new config.
     */
    public void setConfig(@NonNull AutoTestConfig config) {
        controller.startConfig(config);
    }

    /**
     * Complete submission for a test configuration. While a sequence is running
     * the submitted config is added to the pending configurations. Otherwise it is
     * started if there is no current config, if it is a default config or if its
     * id is higher than the one of the current {@link AutoTestConfig}.
     */
    public void submitConfig(@NonNull AutoTestConfig config) {
        controller.submitConfig(config);
    }

    /**
     * Starts the stored test configuration, if there is one.
     */
    public void startFromCurrent() {
        AutoTestConfig config = AutoTestConfig.load();
        if (config != null) {
            setConfig(config);
        }
    }

    /**
     * Stop a currently running test.
     */
    public void stopAutoTest() {
        controller.stop(true);
    }

    /**
     * Append the currently active autotest config to the StringBuilder message.
     */
    public void appendMessage(StringBuilder message) {
        if (getConfig() != null) {
            MessageBuilder b = new MessageBuilder();
            getConfig().writeTo(b);
            message.append(b);
        }

    }

    public AutoTestController.AutoTestState getState() {
        return controller.getState();
    }

    public void addLogEntry(AutotestLogEntry logEntry) {
        if (controller.getLog() != null) {
            controller.getLog().logDebug(logEntry);
        }
    }

    public AutoTestConfig getConfig() {
        return controller.getCurrentConfig();
    }
}
