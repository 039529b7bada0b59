package com.tm.monitoring.calls.ims

import android.os.Build
import android.telephony.ims.ImsReasonInfo
import androidx.annotation.RequiresApi
import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/** Why the IMS call of a subscription ended, as the platform reported it at [ts]. */
data class ImsDisconnectEvent(
    val ts: Long,
    val code: Int,
    val extraCode: Int,
    val extraMessage: String?,
    val subscriptionId: Int
) : Reportable {

    @RequiresApi(Build.VERSION_CODES.R)
    constructor(ts: Long, imsReasonInfo: ImsReasonInfo, subscriptionId: Int) :
            this(ts, imsReasonInfo.code, imsReasonInfo.extraCode, imsReasonInfo.extraMessage, subscriptionId)

    override fun writeTo(message: MessageBuilder) {
        message.putTimestamp("ts", ts)
            .put("code", code)
            .put("extraCode", extraCode)
            .put("extraMsg", extraMessage)
            .put("subId", subscriptionId)
    }
}
