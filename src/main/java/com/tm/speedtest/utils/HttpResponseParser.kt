/*
 * Parses a raw HTTP response head held in a string. The first line yields statusCode, and the
 * following lines fill headers until a blank line or the end of the text. Headers from earlier
 * parse calls stay in place.
 */
package com.tm.speedtest.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader

class HttpResponseParser {
    var statusCode = -1
        private set
    val headers = HttpHeaders()

    private fun parseStatusLine(requestLine: String): Unit {
        statusCode = try {
            val tokens = requestLine.split(" ")
            // For example, "HTTP/1.1 200 OK" gives 200, while a missing or non-numeric second
            // token gives -1.
            tokens[1].toInt()
        }
        catch (e: Exception) {
            -1
        }
    }

    private fun readStatusLine(reader: BufferedReader) {
        val str = reader.readLine()

        parseStatusLine(str)
    }

    private fun readHeaders(reader: BufferedReader) {
        var str = reader.readLine()

        while (str != null && str.isNotEmpty()) {
            parseHeaderLine(str)
            str = reader.readLine()
        }
    }

    @Throws(IOException::class)
    fun parse(request: String) {
        val reader = BufferedReader(StringReader(request))

        readStatusLine(reader)
        readHeaders(reader)
    }

    private fun parseHeaderLine(header: String) {
        // Splits at the first colon, so "Host: a.com:80" gives key Host and value a.com:80; a
        // repeated key keeps its last value.
        val idx = header.indexOf(":")
        if (idx == -1) {
            // A line without a colon aborts parsing, and headers read before it remain stored.
            throw IOException("Invalid Header Parameter: $header")
        }
        else {
            val key = header.substring(0, idx).trim()
            val value = header.substring(idx + 1).trim()
            headers.put(key, value)
        }
    }
}
