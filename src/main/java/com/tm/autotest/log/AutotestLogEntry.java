/*
 * A reportable record of one autotest step or of a single raw key/value pair. The step constructor
 * captures the start time, type and id, then takes battery, radio and uptime snapshots through
 * updateFrom. Calling updateFrom again refreshes the end time, result and device snapshot. writeTo
 * emits either the raw pair alone or all step fields plus battery, uptime and tracing statistics.
 */
package com.tm.autotest.log;

import androidx.annotation.NonNull;

import com.tm.apis.DeviceApi;
import com.tm.apis.TimeSource;
import com.tm.autotest.AutoTestStep;
import com.tm.autotest.ConnectionType;
import com.tm.autotest.ResultStatus;
import com.tm.autotest.TaskType;
import com.tm.message.MessageBuilder;
import com.tm.message.Reportable;
import com.tm.monitoring.AppProfile;
import com.tm.monitoring.Monitor;
import com.tm.monitoring.battery.BatteryInfo;
import com.tm.tracing.TracingStats;

public class AutotestLogEntry implements Reportable {
    public TaskType entryType = TaskType.UNDEFINED;
    public long id = 0L;
    public long initTs = 0L;
    public long endTs = 0L;
    public boolean finished = false;
    public ResultStatus result = ResultStatus.INIT;
    public ConnectionType startConnection = ConnectionType.UNDEFINED;
    public TaskType blockType = TaskType.UNDEFINED;
    public long blockId = 0L;
    //battery
    public int battLevel = -1;
    public int battState = -1;
    public int battPlugged = -1;
    /**
     * This initializer runs for both constructors, so raw entries also query the radio state even
     * though they never write it.
     */
    public boolean radioOn = DeviceApi.isRadioOn();
    //uptime
    public long appUptime = 0L;
    public int appRestarts = 0;
    public int deviceRestarts = 0;
    public long tmsUptime = 0L;

    public String key = "";
    public String value = "";
    public boolean isRaw;


    public AutotestLogEntry(@NonNull AutoTestStep task) {
        isRaw = false;
        initTs = TimeSource.now();
        entryType = task.getTaskType();
        id = task.getId();
        updateBattery();
        // updateFrom also sets endTs, so a new entry starts with endTs close to initTs.
        updateFrom(task);
    }

    /**
     * Raw entries take no battery or status snapshot; writeTo then writes only key and value.
     */
    public AutotestLogEntry(String key, String value) {
        isRaw = true;
        this.key = key;
        this.value = value;
    }

    private void updateBattery() {
        BatteryInfo bat = Monitor.getInstance().getBatteryMonitor();
        battPlugged = bat.getPlugged();
        battLevel = bat.getLevel();
        battState = bat.getStatus();
    }

    private void updateStatus() {
        updateBattery();
        radioOn = DeviceApi.isRadioOn();
        AppProfile ap = Monitor.getStoredData();
        // Without stored app data, the three app uptime and restart fields keep their previous
        // values, 0 on a new entry, while tmsUptime is still refreshed.
        if (ap != null) {
            ap.updateUptime();

            appUptime = ap.getUptimeInSeconds();
            appRestarts = ap.getAppRestartCount();
            deviceRestarts = ap.getDeviceRestartCount();
        }
        tmsUptime = Monitor.getUptimeSeconds();
    }

    private void writeTracingStats(MessageBuilder message) {
        // Tracing values are read while writing, not on update, so they reflect the moment of
        // reporting.
        final TracingStats stats = Monitor.getInstance().getTrace();
        message.put("memTpd", stats.getTpd().getValue());
        message.put("memTsd", stats.getTsd().getValue());
        message.put("memTps", stats.getTps().getValue());
    }

    public void setBlockId(long id) {
        blockId = id;
    }

    public void setBlockType(TaskType type) {
        blockType = type;
    }

    public void updateFrom(AutoTestStep task) {
        // A null task leaves the step fields unchanged but still refreshes the battery, radio and
        // uptime snapshot.
        if (task != null) {
            finished = task.isFinished();
            // endTs is the time of the latest update, not necessarily the step's completion;
            // finished tells whether the step had ended.
            endTs = TimeSource.now();
            result = task.result;
            startConnection = task.getStartConnection();
        }
        updateStatus();
    }

    @Override
    public void writeTo(MessageBuilder message) {
        if (isRaw) {
            message.put(key, value);
        } else {
            message.put("type", entryType.getValue())
                    .put("id", id)
                    .putTimestamp("initTs", initTs)
                    .putTimestamp("endTs", endTs)
                    .put("finished", finished)
                    .put("result", result.getValue())
                    .put("startCon", startConnection.getValue())
                    .put("blockType", blockType.getValue())
                    .put("blockId", blockId)
                    .put("radioOn", radioOn);
            // Battery, uptime and tracing values go into the same flat message after the core
            // fields.
            writeBattery(message);
            writeUptime(message);
            writeTracingStats(message);
        }
    }

    private void writeBattery(MessageBuilder message) {
        message.put("battLev", battLevel);

        message.put("battState", battState);

        message.put("battPlugged", battPlugged);
    }

    private void writeUptime(MessageBuilder message) {
        message.put("appUptime", appUptime);

        message.put("appRestarts", appRestarts);

        message.put("deviceRestarts", deviceRestarts);

        message.put("tmsUptime", tmsUptime);
    }

    public long getInitTs() {
        return initTs;
    }
}
