/*
 * Builds the JSON body for the OneNet "callForwardingStatus" POST from an edited CallForwardGet.
 * The init block marks the request as POST, builds the body once through RequestData.create and
 * sets the service number as msisdn. create passes each forwarding value through
 * changed.valueForPost. For each result that is not null, it records one change on the inherited
 * oneNetOmniture. It then adds the customer id and the subscription sub type taken from the
 * privilege info. The privilege info is only passed to create and is not kept on the request.
 */
package com.evnorix.vodafone.data.remote.legacy.gw.onenet

import app.binding.domain.session.PrivilegeInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.business.onenet.model.CallForwardGet
import com.evnorix.vodafone.business.onenet.model.OneNetOmniture
import com.evnorix.vodafone.common.servicenumber.ServiceNumber

class CallForwardPostRequest(changed: CallForwardGet, privilegeInfo: PrivilegeInfo?, number: ServiceNumber?)
    : OneNetPostRequest("callForwardingStatus") {

    /**
     * Built once at construction; getRequestData returns this same instance on every call.
     */
    val reguestData: RequestData

    init {
        isPOST = true
        val oneNetOmniture = this.oneNetOmniture
        reguestData = RequestData.create(changed, privilegeInfo, oneNetOmniture)
        msisdn = number
    }

    @JsonClass(generateAdapter = false)
    class RequestData(@Json(name = "productInstanceSettingId") val productInstanceSettingId: String, @Json(name = "unconditionalVoice") val unconditionalVoice: String? = null,
                      @Json(name = "busyVoice") val busyVoice: String? = null, @Json(name = "noReplyVoice") val noReplyVoice: String? = null,
                      @Json(name = "noReplyVoiceTimeout") val noReplyVoiceTimeout: Int? = null, @Json(name = "unreachableVoice") val unreachableVoice: String? = null,
                      @Json(name = "customerId") val customerId: String? = null, @Json(name = "subscriptionSubType") val subscriptionSubType: String? = null) {

        companion object {
            fun create(changed: CallForwardGet, privilegeInfo: PrivilegeInfo?, oneNetOmniture: OneNetOmniture): RequestData {
                val subscription = privilegeInfo?.subscription
                // When valueForPost returns null, that field stays null in the body and no change
                // is recorded for it.
                val unconditionalVoice: String? = changed.valueForPost(changed.unconditionalVoice)
                val busyVoice: String? = changed.valueForPost(changed.busyVoice)
                val noReplyVoice: String? = changed.valueForPost(changed.noReplyVoice)
                val noReplyVoiceTimeout = changed.valueForPost(changed.noReplyVoiceTimeout)
                val unreachableVoice: String? = changed.valueForPost(changed.unreachableVoice)

                if (unconditionalVoice != null) {
                    oneNetOmniture.addChange("Call Forwarding Unconditional Voice")
                }
                if (busyVoice != null) {
                    oneNetOmniture.addChange("Call Forwarding Busy Voice")
                }
                if (noReplyVoice != null) {
                    oneNetOmniture.addChange("Call Forwarding No Reply Voice")
                }
                if (unreachableVoice != null) {
                    oneNetOmniture.addChange("Call Forwarding Unreachable Voice")
                }
                // The timeout is checked after the unreachable number, so it is recorded last even
                // though its field comes before unreachableVoice in the body.
                if (noReplyVoiceTimeout != null) {
                    oneNetOmniture.addChange("Call Forwarding No Reply Voice Timeout")
                }
                // RequestData takes this id as a non-null parameter, so every body built here
                // carries a productInstanceSettingId.
                val productInstanceSettingId = changed.productInstanceSettingId
                // The sub type is read from the subscription, and is absent when there is no
                // privilege info.
                val subscriptionSubType = subscription?.subscriptionSubType

                // This is null when there is no privilege info or no customer.
                val customerId = privilegeInfo?.customer?.customerId
                // The sub type is sent in its toString form; when it is null, the field stays
                // null.
                return RequestData(productInstanceSettingId, unconditionalVoice, busyVoice, noReplyVoice, noReplyVoiceTimeout,
                        unreachableVoice, customerId, subscriptionSubType?.toString())
            }
        }
    }

    override fun getRequestData(): Any {
        return reguestData
    }

    /**
     * Supplies "serviceNumber" to the base class as the key for the msisdn set in init.
     */
    override fun getMsisdnKey(): String {
        return "serviceNumber"
    }
}
