package com.tm.autotest;

/**
 * The events of a task's course that the controller passes on to its progress listeners.
 */
public enum Event {
    TASK_STARTED,
    TASK_PROGRESS,
    TASK_FINISHED,
    TASK_ABORTED
}
