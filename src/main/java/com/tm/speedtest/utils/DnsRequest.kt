/*
 * Performs one DNS query over UDP and stamps each stage's start and stop time into its result.
 * buildQuery encodes the question, resolve finds the server's address, send opens a socket and
 * transmits, receiveResponse waits on that same socket, and parseResponse reads the reply's
 * transaction id and keeps the whole reply as Base64. receiveResponse needs the socket that send
 * created. close stamps finishTs and releases the streams and the socket.
 */
package com.tm.speedtest.utils

import android.util.Base64
import com.tm.apis.TimeSource
import com.tm.util.ByteUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Random

class DnsRequest() {
    private var requestBytes: ByteArrayOutputStream ?=null
    private var outputStream: DataOutputStream?=null
    private var inputStream: DataInputStream?=null
    private var socket: DatagramSocket?=null
    val result: DNSRequestResult = DNSRequestResult()

    init {
        result.startTs = TimeSource.now()
    }

    @Throws(UnknownHostException::class)
    fun resolve(dnsUrl: String): InetAddress {
        result.dnsLookUpStartTs = TimeSource.now()
        val byName = InetAddress.getByName(dnsUrl)
        result.dnsLookUpStopTs = TimeSource.now()

        return byName
    }

    @Throws(IOException::class, SocketTimeoutException::class)
    fun send(dnsServerIP: InetAddress?, dnsServerPort: Int, dnsFrame: ByteArray, datagramSocketTimeout: Int) {
        // Records where the query goes before sending, so a failed send still reports the server
        // address and port.
        result.dnsIp = dnsServerIP?.hostAddress ?: ""
        result.dnsServerPort = dnsServerPort
        result.sendRequestStartTs = TimeSource.now()
        socket = DatagramSocket()
        // The timeout applies to the later receive, which throws SocketTimeoutException if no
        // reply arrives in time.
        socket!!.soTimeout = datagramSocketTimeout
        val dpSend = DatagramPacket(dnsFrame, dnsFrame.size, dnsServerIP, dnsServerPort)
        socket!!.send(dpSend)
        result.sendRequestStopTs = TimeSource.now()
    }

    @Throws(IOException::class)
    fun parseResponse(response: ByteArray) {
        result.parseResponseStartTs = TimeSource.now()
        inputStream = DataInputStream(ByteArrayInputStream(response))
        // The first two bytes of a reply are its transaction id; a reply shorter than two bytes
        // throws EOFException here.
        val u16ID = inputStream!!.readShort()
        result.transactionIdResponse = u16ID
        // Encodes the whole buffer it is given, which from receiveResponse is always 1024 bytes,
        // so unused zero bytes after the reply are included.
        val responsePayloet = Base64.encode(response, 2)
        val responseAsString = String(responsePayloet, StandardCharsets.UTF_8)
        result.serverResponse = responseAsString
        result.parseResponseStopTs = TimeSource.now()
    }

    @Throws(IOException::class)
    fun receiveResponse(): ByteArray {
        result.receiveResponseStartTs = TimeSource.now()
        val response = ByteArray(1024)
        val dpReceive = DatagramPacket(response, response.size)
        // With no socket, because send never ran, the receive is skipped and a zero-filled buffer
        // comes back; the buffer is never trimmed to the datagram's length.
        socket?.receive(dpReceive)
        result.receiveResponseStopTs = TimeSource.now()

        return response
    }

    @Throws(IOException::class)
    fun buildQuery(lookUpDomain: String): ByteArray {
        result.lookupDomain = lookUpDomain
        result.buildSendRequestStartTs = TimeSource.now()

        // nextInt's bound is exclusive, so ids range from 0 to 32766 and always fit a positive
        // Short.
        val u16ID = Random().nextInt(Short.MAX_VALUE.toInt()).toShort()
        result.transactionIdSend = u16ID
        requestBytes = ByteArrayOutputStream()
        outputStream = DataOutputStream(requestBytes)
        // Standard query with the "recursion desired" bit set
        val u16Flags = "0000000100000000".toShort(2)
        val u16FlagsBytes = ByteBuffer.allocate(2).putShort(u16Flags).array()
        val u16NoOfQuestion: Short = 1
        val u16NoOfAnswerRessourceRecords: Short = 0
        val u16NoOfAuthorityResourceRecords: Short = 0
        val u16NoOfAdditionalInformationRecords: Short = 0
        outputStream!!.writeShort(u16ID.toInt())
        outputStream!!.write(u16FlagsBytes)
        outputStream!!.writeShort(u16NoOfQuestion.toInt())
        outputStream!!.writeShort(u16NoOfAnswerRessourceRecords.toInt())
        outputStream!!.writeShort(u16NoOfAuthorityResourceRecords.toInt())
        outputStream!!.writeShort(u16NoOfAdditionalInformationRecords.toInt())

        // Each label is written with a leading length byte
        for (dnsChunk in lookUpDomain.split("\\.".toRegex())) {
            val dnsChunkBytes = dnsChunk.toByteArray(StandardCharsets.UTF_8)
            outputStream!!.writeByte(dnsChunkBytes.size)
            outputStream!!.write(dnsChunkBytes)
        }

        outputStream!!.writeByte(0x00)
        val u16QueryType: Short = 1
        val u16QueryClass: Short = 1
        outputStream!!.writeShort(u16QueryType.toInt())
        outputStream!!.writeShort(u16QueryClass.toInt())
        result.buildSendRequestStopTs = TimeSource.now()

        return requestBytes!!.toByteArray()
    }

    fun close() {
        result.finishTs = TimeSource.now()
        ByteUtils.closeQuietly(inputStream)
        ByteUtils.closeQuietly(outputStream)
        ByteUtils.closeQuietly(requestBytes)
        // The finally clears socket even if close throws, so a later close skips it.
        try {
            socket?.close()
        } finally {
            socket = null
        }
    }
}
