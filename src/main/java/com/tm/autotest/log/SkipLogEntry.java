/*
 * A step log entry that also reports why the step was skipped, writing the reason code after the
 * base fields.
 */
package com.tm.autotest.log;

import com.tm.autotest.AutoTestStep;
import com.tm.message.MessageBuilder;

import sdk.main.base.checks.SkipCheck;

public class SkipLogEntry extends AutotestLogEntry {
    public SkipCheck.Reason skipReason = SkipCheck.Reason.NONE;

    public SkipLogEntry(AutoTestStep task) {
        super(task);
    }

    public SkipLogEntry setSkipReason(SkipCheck.Reason skipReason) {
        this.skipReason = skipReason;

        // Returns this so the reason can be set in the same expression that creates the entry.
        return SkipLogEntry.this;
    }

    @Override
    public void writeTo(MessageBuilder message) {
        super.writeTo(message);

        message.put("skipReason", skipReason.getValue());
    }
}
