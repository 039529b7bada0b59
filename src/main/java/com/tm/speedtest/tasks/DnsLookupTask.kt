/*
 * Runs a fixed number of DNS queries for one domain against one server. Each pass uses a fresh
 * DnsRequest, which builds, resolves, sends, receives and parses in that order, then hands its
 * result to the shared collector. A failure at any stage puts that stage's error code on the
 * result, adds the result and ends the loop. The handler gets message 800 at construction and 802
 * once the loop ends, whether it finished, failed or was stopped.
 */
package com.tm.speedtest.tasks

import android.os.Handler
import com.tm.speedtest.utils.DnsRequest
import com.tm.speedtest.utils.DnsResultCollector
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException

class DnsLookupTask(
    private val handler: Handler,
    private val dnsRequestCollector: DnsResultCollector,
    private val dnsUrl: String,
    private val loop: Int,
    private val lookUpDomain: String,
    private val dnsServerPort: Int,
    private val dnsSocketTimeout: Int
) : SpeedTestTask() {

    @Volatile
    private var running = true
    private lateinit var dnsRequest: DnsRequest

    init {
        handler.sendEmptyMessage(800)
    }

    /**
     * Closes the current request first so finishTs is stamped, then sets the error on its result.
     * It relies on run having assigned dnsRequest for this pass.
     */
    private fun reportError(dnsRequestCollector: DnsResultCollector, errorCode: Int, errorReason: String?) {
        val result = dnsRequest.result
        dnsRequest.close()

        result.errorCode = errorCode
        result.errorMessage = errorReason ?: ""
        dnsRequestCollector.add(result)
    }

    override fun run() {
        var loops = loop

        // Post-decrement runs the body exactly loop times: 3 gives passes while loops is 3, 2 and
        // 1, and zero or less runs none. running is read only here, so stop() lets the pass in
        // progress finish.
        while (running && loops-- > 0) {
            dnsRequest = DnsRequest()
            val request: ByteArray
            val dnsServerAddress: InetAddress
            val response: ByteArray

            request = try {
                dnsRequest.buildQuery(lookUpDomain)
            } catch (e: IOException) {
                reportError(dnsRequestCollector, 504, e.message)
                break
            }

            dnsServerAddress = try {
                dnsRequest.resolve(dnsUrl)
            } catch (e: UnknownHostException) {
                reportError(dnsRequestCollector, 501, e.message)
                break
            }

            try {
                dnsRequest.send(dnsServerAddress, dnsServerPort, request, dnsSocketTimeout)
            } catch (e: IOException) {
                reportError(dnsRequestCollector, 505, e.message)
                break
            }

            // A timeout set from dnsSocketTimeout throws SocketTimeoutException, an IOException,
            // during receiveResponse, so it is recorded as 502, not 505.
            response = try {
                dnsRequest.receiveResponse()
            } catch (e: IOException) {
                reportError(dnsRequestCollector, 502, e.message)
                break
            }

            try {
                dnsRequest.parseResponse(response)
            } catch (e: IOException) {
                reportError(dnsRequestCollector, 503, e.message)
                break
            }

            dnsRequest.close()
            dnsRequestCollector.add(dnsRequest.result)
        }

        handler.sendEmptyMessage(802)
    }

    override fun stop() {
        running = false
    }
}
