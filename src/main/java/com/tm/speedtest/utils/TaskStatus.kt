package com.tm.speedtest.utils

/** The state a speed test task reports with its progress. */
enum class TaskStatus { RUNNING, FINISHED, FAILED }
