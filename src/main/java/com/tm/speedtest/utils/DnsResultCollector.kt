/*
 * Accumulates query results in arrival order; getResults returns the live list itself, not a copy.
 */
package com.tm.speedtest.utils

class DnsResultCollector {
    private val results:MutableList<DNSRequestResult>

    init {
        results = ArrayList(5);
    }

    fun add(stHttpConnectionResult: DNSRequestResult) {
        results.add(stHttpConnectionResult)
    }

    fun getResults(): List<DNSRequestResult> {
        return results
    }
}
