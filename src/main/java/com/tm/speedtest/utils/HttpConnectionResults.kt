/*
 * Ordered, growable collection of HttpConnectionResult entries, filled through addResult.
 */
package com.tm.speedtest.utils

import com.tm.speedtest.results.HttpConnectionResult

class HttpConnectionResults {
	val results: MutableList<HttpConnectionResult> = ArrayList(5)

	fun addResult(result: HttpConnectionResult) {
		results.add(result)
	}
}
