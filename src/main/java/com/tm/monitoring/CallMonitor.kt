package com.tm.monitoring

/**
 * One of the call monitors a monitoring session keeps (Monitor.getCallMonitors()); no part of the
 * SDK reads one yet.
 */
class CallMonitor
