package com.tm.transmission

/**
 * One upload: an optional [prefix] placed at the start of the report body, the report text in
 * [payload] (filled by the report builder), and the [listener] told about the outcome.
 */
class TransmissionParameter @JvmOverloads constructor(
    val prefix: String? = null,
    val listener: TransmissionListener? = null,
) {
    var payload: String = ""
}
