/*
 * Collects a connection's remote address, a filtered set of response headers and the device's DNS
 * server host names, then packs them into a message. Either readConnection (live URLConnection
 * headers, keeping the last value per key) or readHeaders (an already parsed HttpHeaders) fills
 * the state. Both resolve the URL's host, filter keys through isRelevantHeader and append DNS host
 * names, and toMessage reads the resulting fields.
 */
package com.tm.speedtest.utils

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.tm.util.DnsServers
import java.net.URL
import java.net.URLConnection

class HeaderInfo {

    var remoteIp: String? = null
        private set

    val headers = HashMap<String, String>()
    /**
     * Read calls only append to this list, so repeated reads leave duplicate names.
     */
    val hostNames = ArrayList<String>()

    private fun collectHeaders(headerFields: Map<String, List<String>>) {
        // Null keys are dropped before filtering, and each kept key gets the last value of its
        // list.
        headerFields.keys
            .filterNotNull()
            .filter(::isRelevantHeader)
            .forEach { key -> putHeader(key, copyRelevantHeaders(headerFields, key)) }
    }

    fun toMessage(): MessageBuilder {
        val headers = MessageBuilder()
        this.headers.entries.forEach { entry ->
            val key = entry.key
            val value = entry.value
            // Any casing of x-amz-cf-pop is sent in lower case, e.g. X-Amz-Cf-Pop becomes
            // x-amz-cf-pop; other keys pass unchanged.
            headers.put(normalizeHeaderKey(key), value)
        }

        return MessageBuilder()
            .put("rmIp", this.remoteIp)
            .put("dnsIps", this.hostNames, IpAddressMapper())
            .put("hfields", headers)
    }

	/**
	 * A key is kept if it matches an ignoredHeaders entry in any casing or starts with X-NP- in
	 * any casing; null is never kept.
	 */
	@VisibleForTesting
	fun isRelevantHeader(key: String?): Boolean = key?.let {
		ignoredHeaders.containsHeader(it) or it.startsWith("X-NP-", true)
	} ?: false

    @WorkerThread
    private fun collectHostNames() {
        DnsServers.getDnsServers().forEach { address -> hostNames.add(address.hostName) }
    }

    fun normalizeHeaderKey(headerKey: String): String {
        return if (headerKey.equals("x-amz-cf-pop", ignoreCase = true)) "x-amz-cf-pop" else headerKey
    }

	fun readConnection(url: URL, urlConnection: URLConnection?) {
		// A null connection leaves all state untouched.
		urlConnection ?: return

        storeRemoteIp(url)
        // Header failures are logged and swallowed, so host names are still collected.
        try {
			urlConnection.headerFields.let(::collectHeaders)
        }
		catch(e:Exception)
		{
			Monitor.logException(e)
		}

        collectHostNames()
    }

    fun readHeaders(url: URL, stHttpHeaders: HttpHeaders) {

        storeRemoteIp(url)
		copyHeaders(stHttpHeaders.headers)
        collectHostNames()
    }

	private fun storeRemoteIp(url: URL) {
		remoteIp = NetworkUtils.resolveAddress(url)
	}

    private fun copyHeaders(headerFields: Map<String, String>) {
		headerFields.entries.forEach {
			val key = it.key
			val value = it.value
			if(isRelevantHeader(key))
			{
				putHeader(key, value)
			}
		}
    }

    private fun putHeader(name: String, value: String?) {
        // Null or empty values are skipped, so the empty string from copyRelevantHeaders stores
        // nothing.
        if (value != null && value.isNotEmpty()) {
            headers[name] = value
        }
    }

    private fun copyRelevantHeaders(headerFields: Map<String, List<String>>, key: String): String {
        val values = headerFields[key]?.let { it[it.size - 1] }

        return values ?: ""
    }

    fun Collection<String>.containsHeader(item: String): Boolean {
        return if (isEmpty()) false else any { it.equals(item, ignoreCase = true) }
    }

    companion object {
        val ignoredHeaders = listOf(
            "X-NP-ST-Peer", "X-CDN-Pop", "X-CDN-Pop-IP", "X-CF1",
            "x-amz-cf-pop",
            "x-cache", "Server", "Via", "content-length"
        )
    }
}
