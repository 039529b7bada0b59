package com.tm.monitoring

import com.tm.apis.DeviceApi
import com.tm.message.MessageBuilder

/** A snapshot of the device's network state, written into messages that need their context. */
object NetworkEnvironment {

    /** Why the snapshot was taken. */
    enum class Trigger(val code: Int) {
        /** With the first report of an event. */
        INIT(0),
        /** Before a measurement (a traceroute) starts. */
        PRE(1),
        /** After a measurement ends. */
        POST(2)
    }

    /**
     * The snapshot at [timestampMs] under the key "ne": trigger, time, radio technology, whether
     * the radios are on, Wi-Fi or mobile data is connected, and the network operator.
     */
    @JvmStatic
    fun getNetworkEnvironment(trigger: Trigger, timestampMs: Long): MessageBuilder {
        val operator = DeviceApi.getDeviceInfo()
        return MessageBuilder().put(
            "ne", MessageBuilder()
                .put("tr", trigger.code)
                .putTimestamp("ts", timestampMs)
                .put("nt", DeviceApi.getNetworkType().radioCode)
                .put("radio", DeviceApi.isRadioOn())
                .put("wifi", DeviceApi.isWifiConnected())
                .put("mobile", DeviceApi.isMobileConnected())
                .put("op", operator.networkOperator)
        )
    }
}
