/*
 * Extends a step log entry with call details set through setters: numbers, call state and event
 * codes, and call start and end times. writeTo first writes the base fields, then merges a call
 * block into the same message, listing each number as an object with a number field.
 */
package com.tm.autotest.log;

import com.tm.autotest.AutoTestStep;
import com.tm.message.MessageBuilder;

import java.util.Arrays;

public class CallLogEntry extends AutotestLogEntry {
    /**
     * The -1 values mark call details not yet set, and numbers by default holds one empty string.
     */
    public String[] numbers = new String[]{""};
    public int callState = -1;
    public int callEvent = -1;
    public long callStartTs = -1;
    public long callEndTs = -1;

    public CallLogEntry(AutoTestStep task) {
        super(task);
    }

    @Override
    public void updateFrom(AutoTestStep task) {
        super.updateFrom(task);
    }

    public void setCallState(int callState) {
        this.callState = callState;
    }

    public void setCallStartTs(long callStartTs) {
        this.callStartTs = callStartTs;
    }

    public void setNumbers(String[] numbers) {
        this.numbers = numbers;
    }

    public void setCallEndTs(long callEndTs) {
        this.callEndTs = callEndTs;
    }

    public void setCallEvent(int callEvent) {
        this.callEvent = callEvent;
    }

    @Override
    public void writeTo(MessageBuilder message) {
        super.writeTo(message);
        final MessageBuilder callBuilder = new MessageBuilder();
        callBuilder.put("css", callState);
        callBuilder.put("cse", callEvent);
        callBuilder.putTimestamp("cstartTs", callStartTs);
        callBuilder.putTimestamp("cendTs", callEndTs);
        callBuilder.put("numbers", Arrays.asList(numbers), s -> new MessageBuilder().put("number", s));
        message.merge(callBuilder);
    }
}
