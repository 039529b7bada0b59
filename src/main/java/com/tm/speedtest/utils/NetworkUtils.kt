/*
 * Helpers for ping output, host resolution and host extraction from URL strings. parsePing reads
 * the min/avg/max/mdev summary into a PingResult, while getAveragePing computes its own figure
 * from the per-reply times. resolveAddress and extractHost work on URLs and log failures through
 * Monitor instead of throwing.
 */
package com.tm.speedtest.utils

import com.tm.monitoring.Monitor
import com.tm.speedtest.results.PingResult
import com.tm.speedtest.tasks.PingTask.PingType
import java.net.InetAddress
import java.net.URL

object NetworkUtils {
    @JvmStatic
    fun parsePing(
        pingType: PingType,
        pingResponse: String?,
        url: String,
        errorCode: Int,
        errorMessage: String?
    ): PingResult {
        // The result keeps the given error code unless the response is missing or the summary
        // numbers fail to parse; those cases set 506.
        val ping = PingResult(pingType, url, pingResponse, errorCode, errorMessage)
        if (!pingResponse.isNullOrEmpty()) {
            var start = pingResponse.indexOf("---")
            if (start > 0) {
                // Only once a "---" section exists is " = " searched for, from the start of the
                // text; "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" puts start just past " = ".
                start = pingResponse.indexOf(" = ")
            }
            if (start > 0) {
                start += 3
            }
            val end = pingResponse.indexOf(" ", start)
            // A missing marker leaves start at -1 or 0, so the values stay unset without an error;
            // the same happens if the slice does not split into exactly four parts.
            if (0 < start && start < end) {
                val values = pingResponse.substring(start, end)
                val split = values.split("/")
                if (split.size == 4) {
                    try {
                        ping.min = split[0].toDouble()
                        ping.avg = split[1].toDouble()
                        ping.max = split[2].toDouble()
                        ping.mdev = split[3].toDouble()
                    }
                    catch (e: Exception) {
                        ping.errorCode = 506
                        ping.errorMessage = "Can not parse ping values"
                    }
                }
            }
        }
        else {
            ping.errorCode = 506
            ping.errorMessage = "Invalid ping response"
        }
        return ping
    }

    fun extractHost(url: String): String {
        var host: String
        val trimmed = url.trim()
        try {
            host = URL(trimmed).host
            return host.trim()
        }
        catch (e: Exception) {
            try {
                // Fallback for strings URL rejects: the greedy pattern strips everything up to the
                // last "://", then the host ends at the first "/", so "example.com/path" gives
                // "example.com".
                host = Regex("^.*(://)").replace(trimmed, "")
                val end = host.indexOf("/")
                if (end > 0) {
                    host = host.substring(0, end)
                }
                return host.trim()
            }
            catch (e2: Exception) {
                Monitor.logException(e2)
            }
        }
        // Reached only if the fallback throws; the untrimmed input is returned.
        return url
    }

    /**
     * Averages the three lowest of the first five ping times in the response, or 0.0 if fewer were found.
     *
     * @return ping time
     */
    @JvmStatic
    fun getAveragePing(ping: PingResult): Double {
        return parseAverage(ping.response)
    }

    /**
     * Averages the three lowest of the first five "time=" values, or 0.0 if fewer were found.
     *
     * @return ping time
     */
    private fun parseAverage(pingResp: String?): Double {
        var average = 0.0
        if (pingResp == null || pingResp.length == 0) return average
        val pingArray = DoubleArray(5)
        var counter = 0
        val maxLength = pingResp.length
        var start = pingResp.indexOf("time=")
        var end = pingResp.indexOf("ms", start)
        // The loop stops when either marker is missing or "time=" sits at index 0.
        while (0 < start && start < end && end < maxLength) {
            start += 5
            if (end > start) {
                val value = pingResp.substring(start, end)
                // Only the first five values are stored; a value that fails to parse still counts
                // and stays 0.0.
                if (counter in 0..4) {
                    try {
                        pingArray[counter] = value.trim().toDouble()
                    }
                    catch (e: Exception) {
                    }
                    counter++
                }
            }
            start = pingResp.indexOf("time=", start)
            end = pingResp.indexOf("ms", start)
        }
        // Exactly five samples are needed: 20, 10, 30, 15, 25 sort to 10, 15, 20, 25, 30 and give
        // (10+15+20)/3 = 15.0; fewer samples give 0.0.
        if (counter == 5) {
            pingArray.sort()
            for (i in 0..2) {
                average += pingArray[i]
            }
            average /= 3.0
        }
        return average
    }

    @JvmStatic
    fun resolveAddress(url: URL): String {
        return try {
            // Blocking DNS lookup; any failure is logged and yields an empty string.
            val host = InetAddress.getByName(url.host)
            if (host != null) host.hostAddress else ""
        }
        catch (e: Exception) {
            Monitor.logException(e)
            ""
        }
    }
}
