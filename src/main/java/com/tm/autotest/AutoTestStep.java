package com.tm.autotest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.autotest.log.AutotestLogEntry;
import com.tm.speedtest.SpeedTestConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One task of an autotest sequence, read from its JSON entry: id, type, duration, delay before it
 * runs and whether it holds a wake lock, plus the settings of its type (the sequence's global
 * "st", "call" or "data" object, or the task's own settings when it has them). It also carries the
 * state of its current run.
 */
public class AutoTestStep {
    static final String KEY_ID = "core.auto.cfg.task.id";
    static final String KEY_TYPE = "core.auto.cfg.task.type";
    static final String KEY_DURATION_SEC = "core.auto.cfg.task.dur";
    static final String KEY_DURATION_MS = "core.auto.cfg.task.durms";
    static final String KEY_DELAY_MS = "core.auto.cfg.task.delay";
    static final String KEY_WAKE_LOCK = "core.auto.cfg.task.wl";
    static final String KEY_SETTINGS = "core.auto.cfg.task.settings";
    /** Server of an automatic speed test, in the "st" settings. */
    static final String KEY_SPEED_TEST_URL = "core.st.url";

    public final long taskId;
    public final TaskType type;
    public final long durationSec;
    private final long durationMs;
    private final long delayMs;
    public final boolean holdsWakeLock;
    @NonNull
    private final JSONObject settings;

    public boolean started = false;
    public boolean finished = false;
    /** Progress of the current run in percent. */
    public int progress = 0;
    public ResultStatus result = ResultStatus.INIT;
    public AutotestLogEntry logEntry;
    public AutoTestRunnable runnable;
    private ConnectionType startConnection = ConnectionType.UNDEFINED;

    public AutoTestStep(@NonNull JSONObject json, @Nullable JSONObject speedTestSettings,
                        @Nullable JSONObject callSettings, @Nullable JSONObject dataSettings) {
        taskId = json.optLong(KEY_ID, 0L);
        type = TaskType.fromValue(json.optInt(KEY_TYPE, TaskType.UNDEFINED.getValue()));
        durationSec = json.optLong(KEY_DURATION_SEC, 0L);
        durationMs = json.optLong(KEY_DURATION_MS, 0L);
        delayMs = json.optLong(KEY_DELAY_MS, 0L);
        holdsWakeLock = json.optInt(KEY_WAKE_LOCK, 0) == 1;
        JSONObject own = json.optJSONObject(KEY_SETTINGS);
        JSONObject global;
        switch (type) {
            case AUTOSPEEDTEST:
                global = speedTestSettings;
                break;
            case CALLEVENT:
                global = callSettings;
                break;
            case DATA_TRANSMISSION_TASK:
                global = dataSettings;
                break;
            default:
                global = null;
        }
        settings = own != null ? own : global != null ? global : new JSONObject();
    }

    public long getId() {
        return taskId;
    }

    public TaskType getTaskType() {
        return type;
    }

    public long durationMs() {
        return durationMs;
    }

    public long delayMs() {
        return delayMs;
    }

    /** The run time of the task in ms: the larger of its ms and its seconds. */
    public long getDuration() {
        return Math.max(durationMs, durationSec * 1000L);
    }

    /** The delay in ms from scheduling until the task's alarm fires. */
    public long getScheduledTime() {
        return delayMs;
    }

    /** The broadcast action that starts this task. */
    @NonNull
    public String getAction() {
        return "com.tm.autotest.TASK_" + taskId;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The connection when the run started, taken on the first call after the start. */
    @NonNull
    public ConnectionType getStartConnection() {
        if (started && startConnection == ConnectionType.UNDEFINED) {
            startConnection = ConnectionType.current();
        }
        return startConnection;
    }

    /** The settings of a call task. */
    @NonNull
    public SettingsCall getCallSettings() {
        SettingsCall call = new SettingsCall();
        call.loadFromJSON(settings);
        return call;
    }

    private SpeedTestConfig speedTestConfig;

    /** The settings of an automatic speed test: its server for ping, download and upload. */
    @NonNull
    public SpeedTestConfig getSpeedTestConfig() {
        // Built once, so that changes to it (TestConfigResetter) hold for the step.
        if (speedTestConfig != null) {
            return speedTestConfig;
        }
        SpeedTestConfig config = new SpeedTestConfig();
        speedTestConfig = config;
        String url = settings.optString(KEY_SPEED_TEST_URL, "");
        if (!url.isEmpty()) {
            config.setCustomHttpPingEnabled(true);
            config.setHttpPingUrl(url);
            config.setCustomDownlinkEnabled(true);
            config.setCustomDownlinkUrl(url);
            config.setCustomUplinkEnabled(true);
            config.setCustomUplinkUrl(url);
        }
        return config;
    }

    /** Clears the state of the last run so that the task can run again. */
    public void reset() {
        started = false;
        finished = false;
        progress = 0;
        result = ResultStatus.INIT;
        runnable = null;
        startConnection = ConnectionType.UNDEFINED;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KEY_ID, taskId);
        json.put(KEY_TYPE, type.getValue());
        json.put(KEY_DURATION_SEC, durationSec);
        json.put(KEY_DURATION_MS, durationMs);
        json.put(KEY_DELAY_MS, delayMs);
        json.put(KEY_WAKE_LOCK, holdsWakeLock ? 1 : 0);
        json.put(KEY_SETTINGS, settings);
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        return "AutoTestStep{id=" + taskId + ", type=" + type + ", started=" + started
                + ", finished=" + finished + ", result=" + result + "}";
    }
}
