package com.tm.autotest;

import androidx.annotation.NonNull;

import com.tm.util.ErrorLog;

import java.util.EnumMap;
import java.util.Map;

/**
 * Counts the attempts, successes and failures of the tasks of a running sequence, per task type,
 * and writes each event to the debug log.
 */
public class TaskEventLogger {
    public enum Status {
        ATTEMPT, SUCCESS, FAIL
    }

    private static final String TAG = "RO.TaskEventLogger";
    private final Map<TaskType, int[]> counts = new EnumMap<>(TaskType.class);

    public synchronized void log(@NonNull AutoTestStep task, @NonNull Status status) {
        int[] perStatus = counts.get(task.type);
        if (perStatus == null) {
            perStatus = new int[Status.values().length];
            counts.put(task.type, perStatus);
        }
        perStatus[status.ordinal()]++;
        ErrorLog.debug(TAG, "task " + task.taskId + " (" + task.type + "): " + status
                + ", " + Status.ATTEMPT + "=" + perStatus[Status.ATTEMPT.ordinal()]
                + ", " + Status.SUCCESS + "=" + perStatus[Status.SUCCESS.ordinal()]
                + ", " + Status.FAIL + "=" + perStatus[Status.FAIL.ordinal()]);
    }

    /** Forgets the counts of the previous sequence. */
    public synchronized void reset() {
        counts.clear();
    }
}
