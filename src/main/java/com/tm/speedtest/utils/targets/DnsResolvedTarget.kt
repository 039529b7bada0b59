/*
 * Picks the DNS endpoint for a test: a configured custom DNS URL, or else the first public address
 * among the device's DNS servers, falling back to the request URL. getUrl also records the server
 * list and whether a public address was found, which addressList and isResolved expose only after
 * getUrl has run.
 */
package com.tm.speedtest.utils.targets

import com.tm.apis.DeviceApi
import com.tm.speedtest.SpeedTestConfig
import com.tm.speedtest.utils.NetworkUtils
import com.tm.util.DnsServers
import java.net.InetAddress

class DnsResolvedTarget : BaseTarget {
    private val configuration: SpeedTestConfig
    /**
     * Both fields are written only by getUrl on the non-custom, network-available path and are
     * never reset, so a later call on another path leaves earlier values in place.
     */
    private var addresses: List<InetAddress> = emptyList()
    private var resolved: Boolean = false

    constructor(stConfiguration: SpeedTestConfig, target: BaseTarget) : super(target.targetId, target.targetName, target.targetHost, target.targetPort) {
        configuration = stConfiguration
    }

    constructor() : this(SpeedTestConfig(), BaseTarget())

    override fun getUrl(): String {
        val raw =
            if (configuration.isCustomDnsEnabled) {
                configuration.customDnsUrl
            } else {
                if (DeviceApi.isNetworkAvailable()) {
                    val ads = DnsServers.getDnsServers()
                    addresses = ads
                    val first = DnsServers.getFirstPublicAddress(ads)
                    if (first != null) {
                        resolved = true
                    }
                    first ?: configuration.requestUrl
                } else {
                    configuration.requestUrl
                }
            }
        return NetworkUtils.extractHost(raw)
    }

    val addressList: List<InetAddress>
        get() = addresses

    val isResolved: Boolean
        get() = resolved
}
