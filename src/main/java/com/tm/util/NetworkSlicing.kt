package com.tm.util

import android.annotation.TargetApi
import android.os.Build
import android.telephony.data.NetworkSliceInfo
import android.telephony.data.NetworkSlicingConfig
import com.tm.message.MessageBuilder
import com.lanberio.runtime.RuntimeContext

@TargetApi(Build.VERSION_CODES.S)
object NetworkSlicing {
    /**
     * Appends nothing when slicing is unsupported or no slicing config is available.
     */
    fun appendNetworkSlicing(body: StringBuilder) {
        val telephony = RuntimeContext.telephony()

        if (telephony.isNetworkSlicingSupported()) {
            val config = telephony.slicingConfig() ?: return

            body.append(
                MessageBuilder().add(
                    "networkSlicingConfig",
                    slicingConfigToMessage(config)
                        .add("networkSlicingSupported", telephony.isNetworkSlicingSupported())
                )
            )
        }
    }

    private fun slicingConfigToMessage(config: NetworkSlicingConfig): MessageBuilder {
        val sliceContainer = MessageBuilder()
        // Null slice entries are dropped. Every remaining slice is added under the same repeated
        // key "e".
        config.sliceInfo.filterNotNull().forEach { slice ->
            sliceContainer.add("e", slice.toMessageBuilder())
        }
        return MessageBuilder().add("slices", sliceContainer)
    }

    private fun NetworkSliceInfo.toMessageBuilder(): MessageBuilder {
        return MessageBuilder()
            .add("serviceType", sliceServiceType)
            .add("status", status)
    }
}
