/*
 * Keeps at most one call ticket in local preferences under three fixed keys and rebuilds it later;
 * saving null removes the keys, and loading yields null unless all three are present.
 */
package com.tm.autotest;

import com.tm.prefs.local.LocalPrefs;
import com.tm.prefs.local.PrefsEditor;

public class CallTicket {
	public enum TicketType {
		MANUAL,AUTOMATIC
	}

	public TicketType ticketType = TicketType.MANUAL;
	public long taskId = 0;
    public long taskInitTs = 0;

	public static void saveTicket(CallTicket ticket) {
		final PrefsEditor prefsEditor = new PrefsEditor();

        if (ticket != null) {
            // The enum is stored by its ordinal, so reordering TicketType changes how saved
            // tickets load.
            prefsEditor.putInt("CALL_TICKET_TYPE", ticket.ticketType.ordinal());
            prefsEditor.putLong("CALL_TICKET_TASK_ID", ticket.taskId);
            prefsEditor.putLong("CALL_TICKET_TASK_INIT", ticket.taskInitTs);
        } else {
            prefsEditor.removeKey("CALL_TICKET_TASK_ID");
            prefsEditor.removeKey("CALL_TICKET_TYPE");
            prefsEditor.removeKey("CALL_TICKET_TASK_INIT");
        }
		prefsEditor.apply();
	}

	public static CallTicket loadTicket() {
		int ticketType = LocalPrefs.getInt("CALL_TICKET_TYPE", -1);
		long taskId = LocalPrefs.getLong("CALL_TICKET_TASK_ID", -1L);
        long taskInitTs = LocalPrefs.getLong("CALL_TICKET_TASK_INIT", -1L);

		// -1 marks a missing key, so a ticket saved with a taskId or taskInitTs of -1 also loads
		// as null.
		if (ticketType != -1 && taskId != -1 && taskInitTs != -1) {
            CallTicket ticket =  new CallTicket();
            ticket.ticketType = TicketType.values()[ticketType];
            ticket.taskId = taskId;
            ticket.taskInitTs = taskInitTs;

            return ticket;
        }

        return null;
	}
}
