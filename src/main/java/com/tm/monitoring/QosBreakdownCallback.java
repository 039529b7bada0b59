/*
 * Job callback type for TreeMap results keyed by Long with QOSBreakdown values.
 */
package com.tm.monitoring;

import com.tm.scheduling.Job;

import java.util.TreeMap;

public class QosBreakdownCallback implements Job.Callback<TreeMap<Long, QOSBreakdown>> {
}
