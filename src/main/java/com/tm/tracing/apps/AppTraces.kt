package com.tm.tracing.apps

/**
 * The app traces of a monitoring session (Monitor.getAppsTracker()): the session's [AppTracker]
 * that counts the traffic of the tracked apps.
 */
class AppTraces(val tracker: AppTracker)
