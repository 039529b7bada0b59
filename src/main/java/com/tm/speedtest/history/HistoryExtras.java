package com.tm.speedtest.history;

/**
 * Extra data attached to a {@link HistoryItem}.
 */
public class HistoryExtras {

}
