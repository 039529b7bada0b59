/*
 * HttpConnection variant that uses TLS sockets on port 443 and times the handshake. createSocket
 * supplies an SSLSocket from the default factory. configureSocket starts the handshake and records
 * its start and completion times, and resetTimings sets both back to -1.
 */
package com.tm.speedtest.utils

import com.tm.apis.TimeSource
import java.net.Socket
import java.net.URL
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class SslHttpConnection : HttpConnection {
    constructor(
        url: URL,
    ) : super(url)

    constructor(
        netURL: URL,
        timeout: Int,
    ) : super(netURL, timeout)

	/**
	 * Starts the TLS handshake and records when it starts and completes.
	 *
	 * @throws SpeedTestException
	 */
	@Throws(SpeedTestException::class)
	override fun configureSocket(socket: Socket) {
		// The listener is registered before startHandshake so the completion time gets recorded.
		// Any failure, including a socket that is not an SSLSocket, surfaces as
		// SpeedTestException.
		try {
            (socket as SSLSocket).addHandshakeCompletedListener { timings.handshakeEnd = TimeSource.now() }
            timings.handshakeStart = TimeSource.now()
            (socket as SSLSocket).startHandshake()
        }
        catch(e: Exception) {
            throw SpeedTestException(e.message)
        }
    }

	override fun createSocket(): Socket {
        return (SSLSocketFactory.getDefault().createSocket() as SSLSocket)
	}

	override fun resetTimings(){
		super.resetTimings()
        timings.handshakeStart = -1
        timings.handshakeEnd = -1
    }

	override fun getPort() : Int {
		return 443
	}
}
