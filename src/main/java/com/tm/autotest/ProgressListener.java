package com.tm.autotest;

import androidx.annotation.NonNull;

/**
 * Follows the course of an autotest task: started, progress, then finished or aborted.
 */
public interface ProgressListener {
    void onTaskStarted(@NonNull AutoTestStep task);

    void onTaskProgress(@NonNull AutoTestStep task);

    void onTaskFinished(@NonNull AutoTestStep task);

    void onTaskAborted(@NonNull AutoTestStep task);
}
