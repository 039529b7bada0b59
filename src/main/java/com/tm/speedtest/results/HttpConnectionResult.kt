package com.tm.speedtest.results

/**
 * Timings of one HTTP exchange, in ms of wall-clock time; -1 marks a step that was not measured.
 */
class HttpConnectionResult {
    var connectStart = -1L
    var connectEnd = -1L
    var handshakeStart = -1L
    var handshakeEnd = -1L
    var requestStart = -1L
    /** When the first byte of the response arrived. */
    var responseStart = -1L
    var statusCode = -1
}
