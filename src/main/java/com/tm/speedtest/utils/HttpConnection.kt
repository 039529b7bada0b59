package com.tm.speedtest.utils

import com.tm.apis.TimeSource
import com.tm.speedtest.results.HttpConnectionResult
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.nio.charset.StandardCharsets

/**
 * A plain HTTP/1.1 exchange over a socket, with its timings in [timings]. Subclasses change the
 * socket ([createSocket], [configureSocket]) and the port ([getPort]).
 */
open class HttpConnection(protected val url: URL, private val timeout: Int) {

    constructor(url: URL) : this(url, DEFAULT_TIMEOUT_MS)

    val timings = HttpConnectionResult()
    private var socket: Socket? = null
    private var response: HttpResponseParser? = null

    /** Response headers; empty before [readResponse]. */
    val headers: HttpHeaders
        get() = response?.headers ?: HttpHeaders()

    val statusCode: Int
        get() = response?.statusCode ?: -1

    @Throws(IOException::class, SpeedTestException::class)
    open fun configureSocket(socket: Socket) {
    }

    @Throws(IOException::class)
    open fun createSocket(): Socket = Socket()

    open fun resetTimings() {
        timings.connectStart = -1
        timings.connectEnd = -1
        timings.requestStart = -1
        timings.responseStart = -1
        timings.statusCode = -1
    }

    open fun getPort(): Int = if (url.port > 0) url.port else 80

    /**
     * Connects and sends the request line and headers of [method]; a [contentLength] of 0 or more
     * announces a body, which the caller then writes to the returned stream.
     */
    @Throws(IOException::class, SpeedTestException::class)
    fun send(method: String, contentLength: Long = -1): OutputStream {
        resetTimings()
        val s = createSocket()
        socket = s
        timings.connectStart = TimeSource.now()
        s.connect(InetSocketAddress(url.host, getPort()), timeout)
        s.soTimeout = timeout
        timings.connectEnd = TimeSource.now()
        configureSocket(s)

        val path = url.file.ifEmpty { "/" }
        val request = StringBuilder()
            .append(method).append(' ').append(path).append(" HTTP/1.1\r\n")
            .append("Host: ").append(url.host).append(if (url.port > 0) ":${url.port}" else "").append("\r\n")
            .append("Connection: close\r\n")
        if (contentLength >= 0) {
            request.append("Content-Type: application/octet-stream\r\n")
                .append("Content-Length: ").append(contentLength).append("\r\n")
        }
        request.append("\r\n")
        timings.requestStart = TimeSource.now()
        val out = s.getOutputStream()
        out.write(request.toString().toByteArray(StandardCharsets.US_ASCII))
        out.flush()
        return out
    }

    /**
     * Reads the status line and headers, and returns the stream positioned at the body.
     */
    @Throws(IOException::class)
    fun readResponse(): InputStream {
        val input = socket?.getInputStream() ?: throw IOException("Not connected")
        val head = ByteArrayOutputStream()
        var matched = 0
        while (matched < 4) {
            val b = input.read()
            if (b == -1) throw IOException("Connection closed before the response headers ended")
            if (head.size() == 0) timings.responseStart = TimeSource.now()
            head.write(b)
            matched = when {
                b == HEAD_END[matched].toInt() -> matched + 1
                b == '\r'.code -> 1
                else -> 0
            }
        }
        val parser = HttpResponseParser()
        parser.parse(String(head.toByteArray(), StandardCharsets.ISO_8859_1))
        response = parser
        timings.statusCode = parser.statusCode
        return input
    }

    fun close() {
        try {
            socket?.close()
        } catch (e: IOException) {
        } finally {
            socket = null
        }
    }

    companion object {
        const val DEFAULT_TIMEOUT_MS = 10000
        private val HEAD_END = "\r\n\r\n".toByteArray(StandardCharsets.US_ASCII)

        /** A connection for [url]: TLS for https, plain otherwise. */
        @JvmStatic
        fun forUrl(url: URL, timeout: Int): HttpConnection =
            if (url.protocol.equals("https", ignoreCase = true)) SslHttpConnection(url, timeout)
            else HttpConnection(url, timeout)
    }
}
