/*
 * String map of response headers with empty-string defaults and typed access to length and type.
 */
package com.tm.speedtest.utils

class HttpHeaders {
	val headers: MutableMap<String, String> = HashMap()

    fun put(key: String, value: String) {
        headers[key] = value
    }

	fun get(key: String): String {
		return getOrEmpty(key)
	}

    private fun getOrEmpty(key: String): String {
		val value = headers[key]

		return if (value.isNullOrEmpty()) "" else value
    }

	/**
	 * Key lookup is case-sensitive, so only "Content-Length" matches; a missing or non-numeric
	 * value such as "12a" gives 0.
	 */
	val contentLength: Int
		get() {
			return getOrEmpty("Content-Length").let { value ->
				if (value.isNotEmpty()) try {
					value.toInt()
				} catch (e: Exception) {
					0
				} else 0
			}
		}

	val contentType: String
		get() {
			return getOrEmpty("Content-Type")
		}

	companion object
}
