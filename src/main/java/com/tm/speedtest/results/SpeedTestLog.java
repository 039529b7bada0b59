/*
 * Records timed player and test events and serializes them into a nested brace format. record and
 * recordWithParams both go through store, which appends the event's offset from the reference time
 * and its parameter strings to two per-code lists. Because of this, index i in both lists
 * describes the same occurrence. appendTo writes a version, the formatted start and end times, and
 * then each event type in enum order, leaving out types that never occurred. Example: reference
 * 1000, an error at 1150 with params {3, 7} gives "err{x{d{150}v{3|7}}}".
 */
package com.tm.speedtest.results;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tm.apis.TimeSource;
import com.tm.util.time.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Specifies the serialization protocol and utilities for the Speed Test log entries.
 *
 */
@SuppressWarnings("unused")
public class SpeedTestLog
{
    private final long startTime;
    private final long referenceTime;
    /**
     * Stays 0 until setEndTime is called. If it is never set, serialization formats 0 as the end
     * time.
     */
    private long endTime;

    @VisibleForTesting
    public SparseArray<List<List<String>>> eventParams;
    /**
     * Offsets per event code. The list at each code runs in step with the parameter list at the
     * same code in eventParams.
     */
    @VisibleForTesting
    public SparseArray<List<Long>> eventTimes;

    public SpeedTestLog(long startTime, long referenceTime)
    {
        this.startTime = startTime;
        this.referenceTime = referenceTime;
        this.endTime = 0;

        eventParams = new SparseArray<>();
        eventTimes = new SparseArray<>();
    }

    public void record(LogEvent logEvent)
    {
        // A null parameter list makes store add an empty entry, so the two lists stay the same
        // length.
        store(logEvent, TimeSource.now(), null);
    }

    public void setEndTime(long time)
    {
        this.endTime = time;
    }

    public void recordWithParams(LogEvent event, int[] params)
    {
        recordAt(event, params, TimeSource.now());
    }

    @VisibleForTesting
    public void recordAt(LogEvent event, int[] params, long startTime)
    {
        ArrayList<String> paramList = new ArrayList<>();
        // Each int becomes its decimal string, in order. Example: {3, 7} becomes "3" and "7".
        for (int param : params)
        {
            paramList.add(Integer.toString(param));
        }

        store(event, startTime, paramList);
    }

    private void store(LogEvent event, long actualTime, ArrayList<String> params)
    {
        if (eventTimes != null && eventParams != null)
        {
            // Reuses the list already stored for this code or starts a new one. The put below
            // stores the same list back, which registers a new list for the code.
            List<Long> times = eventTimes.get(event.getCode());
            if (times == null)
            {
                times = new ArrayList<>();
            }
            times.add(offsetFrom(actualTime));
            eventTimes.put(LogEvent.getCodeOf(event), times);

            List<List<String>> eventList = eventParams.get(LogEvent.getCodeOf(event));
            if (eventList == null)
            {
                eventList = new ArrayList<>();
            }
            if (params == null)
            {
                // An empty list stands in for missing params, so that the offset at index i always
                // has a matching params entry at index i.
                eventList.add(new ArrayList<String>());
            }
            else
            {
                eventList.add(params);
            }
            eventParams.put(LogEvent.getCodeOf(event), eventList);
        }
    }

    private long offsetFrom(long eventTime)
    {
        // The absolute difference, so events before the reference time also give positive offsets.
        // Example: reference 1000 with the event at 900 or at 1100 both give 100.
        return Math.abs(this.referenceTime - eventTime);
    }

    public String serialize()
    {
        StringBuilder logBuilder = new StringBuilder(512);
        appendTo(logBuilder);

        return logBuilder.toString();
    }

    @VisibleForTesting
    public void appendTo(@NonNull StringBuilder logBuilder)
    {
        logBuilder.append("v{");
        logBuilder.append(1);
        logBuilder.append("}");

        logBuilder.append("dtS{");
        logBuilder.append(TimeFormat.format(this.startTime));
        logBuilder.append("}");

        logBuilder.append("dtE{");
        logBuilder.append(TimeFormat.format(this.endTime));
        logBuilder.append("}");

        // Walks the enum in declaration order, so segments always appear from ini through can,
        // whatever order the events were recorded in.
        for (LogEvent event : LogEvent.values())
        {
            appendEvent(logBuilder, event, eventTimes.get(event.getCode()),
                        eventParams.get(event.getCode()));
        }
    }

    @VisibleForTesting
    public void appendEvent(StringBuilder logBuilder, LogEvent event,
                            List<Long> offsets, List<List<String>> eventParams)
    {
        // Any segment composed of zero entries are omitted
        if (offsets != null && !offsets.isEmpty())
        {
            logBuilder.append(LogEvent.getLabel(event));

            logBuilder.append("{");
            // The "|" delimiter separates only parameters inside a v{...} block. The x{...}
            // entries are placed next to each other with no separator between them.
            logBuilder.append(joinEvents(offsets, eventParams, "|"));
            logBuilder.append("}");
        }
    }

    @VisibleForTesting
    public static String joinEvents(List<Long> offsets, List<List<String>> eventParams,
                                    @NonNull String delimiter)
    {
        StringBuilder sb = new StringBuilder();
        if (eventParams == null || eventParams.isEmpty())
        {
            return sb.toString();
        }

        // Loops over the params list and indexes offsets with the same i. This depends on store
        // keeping both lists the same length.
        int eventSize = eventParams.size();
        for (int i = 0; i < eventSize; i++)
        {
            appendEntry(offsets.get(i), eventParams.get(i), sb, delimiter);
        }

        return sb.toString();
    }

    @NonNull
    public static String appendEntry(@NonNull Long offset, @Nullable List<String> params,
                                     @NonNull StringBuilder sb, @NonNull String delimiter)
    {
        sb.append("x{");
        sb.append("d{");
        sb.append(offset);
        sb.append("}");
        // An entry with no params writes only its offset, as "x{d{150}}", and has no v{} block.
        if (params != null && !params.isEmpty())
        {
            sb.append("v{");
            appendJoined(sb, params, delimiter);
            sb.append("}");
        }
        sb.append("}");

        // Returns the builder's whole contents so far, not just this entry. joinEvents ignores
        // this return value and uses the builder.
        return sb.toString();
    }

    @VisibleForTesting
    public static void appendJoined(StringBuilder sb, List<String> params, @NonNull String delimiter)
    {
        if (params != null && !params.isEmpty())
        {
            int paramSize = params.size();
            for (int i = 0; i < paramSize; i++)
            {
                sb.append(params.get(i));
                // Puts the delimiter only between items, so {"3", "7"} with "|" gives "3|7", with
                // no trailing delimiter.
                if (i < paramSize - 1)
                {
                    sb.append(delimiter);
                }
            }
        }
    }

    public enum LogEvent
    {
        /**
         * The code is the key in both SparseArrays, and the label is the segment name written in
         * the serialized log.
         */
        OnInit(0, "ini"),
        OnPrepared(1, "pre"),
        OnVideoStarted(2, "sta"),
        OnCompletion(3, "com"),
        OnInfo(4, "inf"),
        OnError(5, "err"),
        OnTimeOut(6, "tim"),
        OnVideoSizeChanged(7, "siz"),
        OnCanceled(8, "can");

        public final int code;
        public final String label;

        public final int getCode()
        {
            return this.code;
        }

        public static int getCodeOf(LogEvent event)
        {
            return event.getCode();
        }

        public static String getLabel(LogEvent event)
        {
            return event.label;
        }


        LogEvent(int code, String label)
        {
            this.code = code;
            this.label = label;
        }
    }
}
