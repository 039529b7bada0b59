/*
 * Appends the device's network slicing configuration to a report body when telephony reports
 * slicing as supported and a configuration is available. slicingConfigToMessage nests each slice
 * under an "e" key, and the supported flag is added beside the slices.
 */
package com.tm.util

import android.annotation.TargetApi
import android.os.Build
import android.telephony.data.NetworkSliceInfo
import android.telephony.data.NetworkSlicingConfig
import com.tm.message.MessageBuilder
import com.lanberio.runtime.RuntimeContext

@TargetApi(Build.VERSION_CODES.S)
object NetworkSlicing {
    fun appendNetworkSlicing(body: StringBuilder) {
        val telephony = RuntimeContext.telephony()

        if (telephony.isNetworkSlicingSupported()) {
            // A missing configuration ends the call without touching the body.
            val config = telephony.getNetworkSlicingConfig() ?: return

            body.append(
                MessageBuilder().put(
                    "networkSlicingConfig",
                    slicingConfigToMessage(config)
                        .put("networkSlicingSupported", telephony.isNetworkSlicingSupported())
                )
            )
        }
    }

    private fun slicingConfigToMessage(config: NetworkSlicingConfig): MessageBuilder {
        val sliceContainer = MessageBuilder()
        // Null slice entries are dropped; an empty list still yields an empty slices container.
        config.sliceInfo.filterNotNull().forEach { slice ->
            sliceContainer.put("e", slice.toMessageBuilder())
        }
        return MessageBuilder().put("slices", sliceContainer)
    }

    private fun NetworkSliceInfo.toMessageBuilder(): MessageBuilder {
        return MessageBuilder()
            .put("serviceType", sliceServiceType)
            .put("status", status)
    }
}
