/*
 * Looks up the DNS servers of the connected network and formats IP addresses for reports.
 * getDnsServers gates the lookup on Lollipop and up, and appendDnsServers hands its result to
 * appendDnsIps for a dnsIP{...} text block. addAddressElements writes address lists into a
 * MessageBuilder, and both paths sanitize each host address. The local-address checks let
 * getFirstPublicAddress skip link-local, site-local, wildcard and unique local addresses.
 */
package com.tm.util

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext
import com.tm.transmission.Sanitizer
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

object DnsServers {
    /**
     * Returns the DNS list of the first network, in allNetworks order, that is connected and has
     * link properties, without merging later networks. A null network array, or any exception
     * (which is logged), gives an empty list.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun fetchDnsServers(): List<InetAddress> {
        try {
            val connectivityComponent = RuntimeContext.connectivity()
            val networks = connectivityComponent.allNetworks
                ?: return emptyList()

            for (connectedNetwork in networks) {
                val networkInfo = connectivityComponent.getNetworkInfo(connectedNetwork)
                if (networkInfo != null && networkInfo.isConnected()) {
                    val linkProperties = connectivityComponent.getLinkProperties(connectedNetwork)
                    if (linkProperties != null) {
                        return linkProperties.dnsServers
                    }
                }
            }
        } catch (e: Exception) {
            Monitor.logException(e)
        }
        return emptyList()
    }

    fun getDnsServers(): List<InetAddress> {
        return if (RuntimeContext.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) fetchDnsServers() else emptyList()
    }

    @JvmStatic
    fun appendDnsServers(builder: StringBuilder) {
        appendDnsIps(builder, getDnsServers())
    }

    @JvmStatic
    @VisibleForTesting
    fun appendDnsIps(builder: StringBuilder, dnsIPs: Collection<InetAddress>) {
        // An empty collection appends nothing, not even an empty dnsIP{} block.
        if (dnsIPs.isEmpty()) {
            return
        }

        // Sized for about 16 characters per entry, enough for a dotted IPv4 text plus its
        // separator; longer IPv6 texts simply grow the buffer.
        val stringBuilder = StringBuilder(dnsIPs.size * 16)
        val iterator = dnsIPs.iterator()
        if (iterator.hasNext()) {
            stringBuilder.append(Sanitizer.sanitize(iterator.next().hostAddress))
            while (iterator.hasNext()) {
                stringBuilder.append("#")
                stringBuilder.append(Sanitizer.sanitize(iterator.next().hostAddress))
            }
        }
        // With two servers the result is dnsIP{a#b}, where a and b are the sanitized host
        // addresses in iteration order.
        builder.append("dnsIP{")
        builder.append(stringBuilder.toString())
        builder.append("}")
    }

    @JvmStatic
    fun getHostNameOrAddress(address: InetAddress): String {
        return try {
            address.hostName
        } catch (e: Exception) {
            // Fall back to the raw address if the host name lookup fails
            address.hostAddress
        }
    }

    // Unique local IPv6 addresses lie in fc00::/7
    fun Inet6Address.isUniqueLocalAddress(): Boolean {
        // Bytes are signed, so the mask is needed: 0xFD reads as -3 and becomes 253, which puts
        // fd12::1 in range, while fe80::1 (0xFE) falls outside.
        val octet = address[0].toInt() and 0xff
        return octet in 0xFC..0xFD
    }

    @JvmStatic
    fun addAddresses(message: MessageBuilder, addresses: List<InetAddress>, rootKey: String) {
        addAddressElements(message, addresses, rootKey)
    }

    @JvmStatic
    fun addAddressElements(
        message: MessageBuilder,
        addresses: List<InetAddress>,
        rootKey: String,
        elementKey: String = "e",
    ) {
        message.put(rootKey, addresses) { address ->
            MessageBuilder().put(elementKey, Sanitizer.sanitize(address.hostAddress))
        }
    }

    fun getFirstPublicAddress(addresses: List<InetAddress>): String? {
        for (address in addresses) {
            if (!isLocalAddress(address)) {
                // When the address's string form contains a slash, the numeric literal is
                // returned, avoiding the reverse lookup that getHostNameOrAddress could trigger.
                val hostAddress = address.toString()
                return if (hostAddress.contains('/')) address.hostAddress else getHostNameOrAddress(address)
            }
        }
        return null
    }

    @VisibleForTesting
    fun isLocalAddress(address: InetAddress): Boolean {
        return when (address) {
            is Inet4Address -> isLocalIpv4Address(address)
            is Inet6Address -> isLocalIpv6Address(address)
            else -> false
        }
    }

    @VisibleForTesting
    fun isLocalIpv4Address(address: Inet4Address): Boolean {
        return address.isLinkLocalAddress || address.isSiteLocalAddress || address.isAnyLocalAddress
    }

    @VisibleForTesting
    fun isLocalIpv6Address(address: Inet6Address): Boolean {
        return address.isLinkLocalAddress
                || address.isSiteLocalAddress
                || address.isAnyLocalAddress
                || address.isUniqueLocalAddress()
    }
}
