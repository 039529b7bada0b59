/*
 * Message-only exception; SslHttpConnection wraps handshake failures in it.
 */
package com.tm.speedtest.utils

class SpeedTestException(message: String?) : Exception(message)
