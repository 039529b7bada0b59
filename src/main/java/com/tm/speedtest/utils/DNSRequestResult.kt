/*
 * Holds the outcome and per-stage timestamps of one DNS query and writes them as a report.
 * DnsRequest fills the fields stage by stage, so a stage that was never reached keeps its zero
 * timestamp.
 */
package com.tm.speedtest.utils

import com.tm.message.MessageBuilder
import com.tm.message.Reportable

data class DNSRequestResult(
    var dnsIp: String = "",
    var lookupDomain: String = "", var dnsServerPort: Int = 0, var errorCode: Int = 0, var errorMessage: String = "", var startTs: Long = 0, var finishTs: Long = 0, var buildSendRequestStartTs: Long = 0, var buildSendRequestStopTs: Long = 0, var dnsLookUpStartTs: Long = 0, var dnsLookUpStopTs: Long = 0, var sendRequestStartTs: Long = 0, var sendRequestStopTs: Long = 0, var receiveResponseStartTs: Long = 0, var receiveResponseStopTs: Long = 0, var parseResponseStartTs: Long = 0, var parseResponseStopTs: Long = 0, var transactionIdSend: Short = 0, var transactionIdResponse: Short = 0, var serverResponse: String="") : Reportable {

    /**
     * True when the id read back from the reply equals the id that was sent; a reply that was
     * never parsed leaves transactionIdResponse at 0.
     */
    val isSuccessful: Boolean
        get() = transactionIdSend == transactionIdResponse

    /**
     * Transaction ids are written as decimal strings, so an id of 1234 becomes "1234".
     * isSuccessful is computed at the moment of writing.
     */
    override fun writeTo(message: MessageBuilder) {
        message.put("error", errorCode).put("errorMsg", errorMessage).put("dnsIp", dnsIp)

                .put("port", dnsServerPort).put("lookUpDomain", lookupDomain).putLong("startTs", startTs)

                .putLong("finishTs", finishTs)

                .putLong("buildSendRequestStartTs", buildSendRequestStartTs).putLong("buildSendRequestStopTs", buildSendRequestStopTs)

                .putLong("dnsLookUpStartTs", dnsLookUpStartTs).putLong("dnsLookUpStopTs", dnsLookUpStopTs)

                .putLong("sendRequestStartTs", sendRequestStartTs).putLong("sendRequestStopTs", sendRequestStopTs)

                .putLong("receiveResponseStartTs", receiveResponseStartTs).putLong("receiveResponseStopTs", receiveResponseStopTs)

                .putLong("parseResponseStartTs", parseResponseStartTs).putLong("parseResponseStopTs", parseResponseStopTs)

                .put("transactionIdSend", "" + transactionIdSend)

                .put("transactionIdResponse", "" + transactionIdResponse).put("isSuccessful", isSuccessful)
                .put("serverResponse", serverResponse)
    }
}
